package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final EditText commentField;
    public final FeedbackController host;

    public RatingChangeListener(FeedbackController host, EditText commentField) {
        this.host = host;
        this.commentField = commentField;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The cast truncates, so 3.5 stars stores 3.
        this.host.rating = (int) rating;
        // The comment field is hidden only for ratings above 4.0.
        commentField.setVisibility(rating > 4.0f ? View.GONE : View.VISIBLE);
    }
}
