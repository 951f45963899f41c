package com.teltario.ledcalculator;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import app.billing.ContactSupportClickListener;

/**
 * A subject and a message for the support mail; the send button opens a mail app with them.
 */
public final class ContactSupportActivity extends Activity {
    public EditText subjectInput;
    public EditText messageInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_support);
        subjectInput = findViewById(R.id.contact_subject);
        messageInput = findViewById(R.id.contact_message);
        findViewById(R.id.contact_send).setOnClickListener(new ContactSupportClickListener(this, 0));
    }
}
