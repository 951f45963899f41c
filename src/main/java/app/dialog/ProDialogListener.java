package app.dialog;

import android.content.DialogInterface;

import app.renlero.ui.CalculatorFragment;

import com.teltario.ledcalculator.MainActivity;

/** The "Go PRO" button of the calculation wait dialog: the button closes it, so no result follows. */
public final class ProDialogListener implements DialogInterface.OnClickListener {

    public final CalculatorFragment fragment;

    public ProDialogListener(int mode, CalculatorFragment calculatorFragment) {
        this.fragment = calculatorFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((MainActivity) fragment.proStatus.activity).showProDialog("calculationDialog");
    }
}
