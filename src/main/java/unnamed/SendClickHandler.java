package unnamed;

import android.view.View;

import com.dornenex.toxx.app.settings.FeedbackFragment;
import com.dornenex.toxx.presentation.settings.FeedbackViewModel;

/**
 * Send click of the feedback screen: the feedback and contact texts become a new send request.
 */
public final class SendClickHandler implements View.OnClickListener {
    public final BottomSheetBinding binding;
    public final FeedbackFragment fragment;

    public SendClickHandler(BottomSheetBinding binding, FeedbackFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FeedbackViewModel viewModel = (FeedbackViewModel) fragment.viewModel.getValue();
        viewModel.feedbackRequest.setValue(new SendFeedback.Params(binding.editFeedback.getText().toString(),
                binding.editFeedbackContact.getText().toString()));
    }
}
