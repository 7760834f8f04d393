/*
 * Binds an existing view tree with a RelativeLayout root that holds a header, a label, a SeekBar
 * and a value text; there is no inflate method. bind looks the four up in that order and wraps
 * header_binding in a nested PlaybackControlsBinding. It creates the binding only if all four are
 * found; otherwise it throws a NullPointerException with the name of the first missing id.
 */
package app.ui.binding;

import com.calnonia.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeekBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PlaybackControlsBinding headerBinding;

    /**
     * Bound to the id label_text, which IncludedItemBinding binds as nameText; each binding
     * searches only below its own root.
     */
    @NonNull
    public final AppCompatTextView labelText;

    /**
     * A plain framework SeekBar; assigning the lookup result inserts a cast, so another view class
     * under seek_bar throws ClassCastException.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final AppCompatTextView valueText;

    private SeekBarBinding(@NonNull RelativeLayout rootView,
            @NonNull PlaybackControlsBinding headerBinding, @NonNull AppCompatTextView labelText,
            @NonNull SeekBar seekBar, @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.labelText = labelText;
        this.seekBar = seekBar;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeekBarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.header_binding;
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            // Created right after the null check, so PlaybackControlsBinding.bind never receives
            // null.
            PlaybackControlsBinding binding_headerBinding = PlaybackControlsBinding.bind(headerBinding);

            id = R.id.label_text;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.value_text;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only when all four lookups succeed; a root of
            // another class throws ClassCastException.
            return new SeekBarBinding((RelativeLayout) rootView, binding_headerBinding, labelText,
                    seekBar, valueText);
        }
        // For example, if seek_bar is missing, id holds R.id.seek_bar, value_text is never looked
        // up, and the message names seek_bar's entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
