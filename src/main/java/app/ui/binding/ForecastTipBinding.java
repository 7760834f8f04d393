/*
 * Holds typed references to the nine child views of the forecast_tip row, for code that fills one
 * forecast entry. Only the three-argument inflate is offered, so callers choose parent and
 * attachment explicitly; it defers to bind, which resolves ids in the order the fields are
 * declared and builds the binding only once every view is found. A caller reusing an already
 * inflated row can call bind directly.
 */
package app.ui.binding;

import com.calnonia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.forecast_tip: one match forecast row of a tip card.
 */
public final class ForecastTipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView forecastTip;

    @NonNull
    public final ImageView resultIcon;

    @NonNull
    public final TextView forecastCuota;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final TextView matchNameText;

    @NonNull
    public final TextView competitionText;

    @NonNull
    public final ImageView sportIcon;

    @NonNull
    public final View forecastMatchDivider;

    private ForecastTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView timeText, @NonNull TextView forecastTip, @NonNull ImageView resultIcon, @NonNull TextView forecastCuota, @NonNull TextView resultText, @NonNull TextView matchNameText, @NonNull TextView competitionText, @NonNull ImageView sportIcon, @NonNull View forecastMatchDivider) {
        this.rootView = rootView;
        this.timeText = timeText;
        this.forecastTip = forecastTip;
        this.resultIcon = resultIcon;
        this.forecastCuota = forecastCuota;
        this.resultText = resultText;
        this.matchNameText = matchNameText;
        this.competitionText = competitionText;
        this.sportIcon = sportIcon;
        this.forecastMatchDivider = forecastMatchDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForecastTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps the parent's layout params for the root without attaching it,
        // so the addView below is the only attachment; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.forecast_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForecastTipBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.time_text;
            // findChildViewById searches below rootView through its children, so the row's own id
            // is never taken as a match.
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.forecast_tip;
            TextView forecastTip = ViewBindings.findChildViewById(rootView, id);
            if (forecastTip == null) {
                break missingId;
            }

            id = R.id.result_icon;
            ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
            if (resultIcon == null) {
                break missingId;
            }

            id = R.id.forecast_cuota;
            TextView forecastCuota = ViewBindings.findChildViewById(rootView, id);
            if (forecastCuota == null) {
                break missingId;
            }

            id = R.id.result_text;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            id = R.id.match_name_text;
            TextView matchNameText = ViewBindings.findChildViewById(rootView, id);
            if (matchNameText == null) {
                break missingId;
            }

            id = R.id.competition_text;
            TextView competitionText = ViewBindings.findChildViewById(rootView, id);
            if (competitionText == null) {
                break missingId;
            }

            id = R.id.sport_icon;
            ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
            if (sportIcon == null) {
                break missingId;
            }

            // forecast_match_divider is typed as plain View, so any view type with this id
            // satisfies the lookup.
            id = R.id.forecast_match_divider;
            View forecastMatchDivider = ViewBindings.findChildViewById(rootView, id);
            if (forecastMatchDivider == null) {
                break missingId;
            }

            // The cast requires the row root to be a RelativeLayout; another root type throws
            // ClassCastException only after all nine lookups succeed.
            return new ForecastTipBinding((RelativeLayout) rootView, timeText, forecastTip, resultIcon, forecastCuota, resultText, matchNameText, competitionText, sportIcon, forecastMatchDivider);
        }
        // Reached only through a break; if time_text exists but forecast_tip does not, the message
        // names forecast_tip and the seven later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
