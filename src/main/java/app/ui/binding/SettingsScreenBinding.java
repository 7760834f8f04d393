/*
 * Turns a view tree with a CoordinatorLayout root into an object whose public final fields hold
 * forty-one required descendants, each found by ID. inflate creates the tree and passes its root
 * to bind, which can also be called on a tree inflated elsewhere. The first twenty-five lookups
 * sit in a nest of null checks that falls through to one throw at the end, while the remaining
 * sixteen throw on the spot, so the first absent ID in lookup order is the one reported. The root
 * itself is cast, not looked up, and stored both behind getRoot and in a public field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.TextView;
import com.calnonia.R;

/**
 * Every field is final and assigned once in the private constructor, so an instance always
 * describes the tree handed to bind; inflating the layout again needs a new binding.
 */
public final class SettingsScreenBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Backs getRoot; bind supplies the same cast root object that also goes into containerLayout,
     * so the two references never differ.
     */
    @NonNull
    private final CoordinatorLayout container;

    /**
     * Public reference to the root, typed as CoordinatorLayout and identical to what getRoot
     * returns.
     */
    @NonNull
    public final CoordinatorLayout containerLayout;

    /**
     * Each of the five RelativeLayout row fields opens a run of lookups in bind; when a row's ID
     * is missing, no lookup after it runs and bind reports that row's ID.
     */
    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final RelativeLayout secondRow;

    @NonNull
    public final RelativeLayout thirdRow;

    @NonNull
    public final RelativeLayout fourthRow;

    @NonNull
    public final RelativeLayout fifthRow;

    /**
     * The five SwitchCompat fields named by ordinal come from the nested part of bind, whose
     * misses fall through to the final throw; the five further switches declared lower down come
     * from the flat part, which throws at once.
     */
    @NonNull
    public final SwitchCompat firstSwitch;

    @NonNull
    public final SwitchCompat secondSwitch;

    @NonNull
    public final SwitchCompat thirdSwitch;

    @NonNull
    public final SwitchCompat fourthSwitch;

    @NonNull
    public final SwitchCompat fifthSwitch;

    /**
     * cancelButton, confirmLabel and confirmButton are AppCompatTextView fields found in the
     * nested part: the first two among the first row's lookups and confirmButton right after the
     * second row's summary.
     */
    @NonNull
    public final AppCompatTextView cancelButton;

    @NonNull
    public final AppCompatTextView confirmLabel;

    @NonNull
    public final AppCompatTextView confirmButton;

    /**
     * The rows carry different text fields: the first has only a label, the third a label and a
     * detail, and the second, fourth and fifth also a summary, so code that walks the rows must
     * allow for the fields each one lacks.
     */
    @NonNull
    public final AppCompatTextView firstRowLabel;

    @NonNull
    public final AppCompatTextView secondRowLabel;

    @NonNull
    public final AppCompatTextView secondRowDetail;

    @NonNull
    public final AppCompatTextView secondRowSummary;

    @NonNull
    public final AppCompatTextView thirdRowLabel;

    @NonNull
    public final AppCompatTextView thirdRowDetail;

    @NonNull
    public final AppCompatTextView fourthRowLabel;

    @NonNull
    public final AppCompatTextView fourthRowDetail;

    @NonNull
    public final AppCompatTextView fourthRowSummary;

    @NonNull
    public final AppCompatTextView fifthRowLabel;

    @NonNull
    public final AppCompatTextView fifthRowDetail;

    @NonNull
    public final AppCompatTextView fifthRowSummary;

    /**
     * Declared as plain View, so bind accepts any view type under this ID and callers must cast
     * before type-specific calls; the same holds for the other View-typed rows and tips below.
     */
    @NonNull
    public final View freeSoundRow;

    /**
     * The TextView fields are matched by named IDs; because AppCompatTextView extends TextView,
     * either class in the layout passes the cast.
     */
    @NonNull
    public final TextView freeSoundText;

    /**
     * Fields from freeSoundRow on are declared in alphabetical order, and bind looks them up in
     * that same order, which decides the reported ID when several are missing; reordering the
     * declarations alone changes nothing at runtime.
     */
    @NonNull
    public final SwitchCompat freeTipNotificationsSwitch;

    @NonNull
    public final SwitchCompat liveNotificationsSwitch;

    @NonNull
    public final View liveSoundRow;

    @NonNull
    public final TextView liveSoundText;

    /**
     * messageNotificationsSwitch, like liveNotificationsSwitch and streakNotificationsSwitch,
     * comes with a View row found under a separate ID, so removing either from the layout makes
     * bind throw.
     */
    @NonNull
    public final SwitchCompat messageNotificationsSwitch;

    @NonNull
    public final View messageSoundRow;

    @NonNull
    public final TextView messageSoundText;

    @NonNull
    public final View premiumSoundRow;

    @NonNull
    public final TextView premiumSoundText;

    /**
     * premiumTip is only a View while premiumTipSwitch is a SwitchCompat; they use separate IDs,
     * so both must be present.
     */
    @NonNull
    public final View premiumTip;

    @NonNull
    public final SwitchCompat premiumTipSwitch;

    /**
     * ralrivioStreak is a plain View, looked up between premiumTipSwitch and
     * streakNotificationsSwitch.
     */
    @NonNull
    public final View ralrivioStreak;

    @NonNull
    public final SwitchCompat streakNotificationsSwitch;

    @NonNull
    public final View streakSoundRow;

    /**
     * Takes forty-three views: the root, the twenty-five nested lookups in bind's order, the root
     * again as containerLayout, and the sixteen flat lookups; being private, it is called only
     * from bind.
     */
    private SettingsScreenBinding(
            @NonNull CoordinatorLayout container,
            @NonNull RelativeLayout firstRow,
            @NonNull AppCompatTextView cancelButton,
            @NonNull SwitchCompat firstSwitch,
            @NonNull AppCompatTextView confirmLabel,
            @NonNull AppCompatTextView firstRowLabel,
            @NonNull RelativeLayout secondRow,
            @NonNull AppCompatTextView secondRowLabel,
            @NonNull SwitchCompat secondSwitch,
            @NonNull AppCompatTextView secondRowDetail,
            @NonNull AppCompatTextView secondRowSummary,
            @NonNull AppCompatTextView confirmButton,
            @NonNull RelativeLayout thirdRow,
            @NonNull SwitchCompat thirdSwitch,
            @NonNull AppCompatTextView thirdRowLabel,
            @NonNull AppCompatTextView thirdRowDetail,
            @NonNull RelativeLayout fourthRow,
            @NonNull AppCompatTextView fourthRowLabel,
            @NonNull SwitchCompat fourthSwitch,
            @NonNull AppCompatTextView fourthRowDetail,
            @NonNull AppCompatTextView fourthRowSummary,
            @NonNull RelativeLayout fifthRow,
            @NonNull AppCompatTextView fifthRowLabel,
            @NonNull SwitchCompat fifthSwitch,
            @NonNull AppCompatTextView fifthRowDetail,
            @NonNull AppCompatTextView fifthRowSummary,
            @NonNull CoordinatorLayout containerLayout, @NonNull View freeSoundRow, @NonNull TextView freeSoundText, @NonNull SwitchCompat freeTipNotificationsSwitch, @NonNull SwitchCompat liveNotificationsSwitch, @NonNull View liveSoundRow, @NonNull TextView liveSoundText, @NonNull SwitchCompat messageNotificationsSwitch, @NonNull View messageSoundRow, @NonNull TextView messageSoundText, @NonNull View premiumSoundRow, @NonNull TextView premiumSoundText, @NonNull View premiumTip, @NonNull SwitchCompat premiumTipSwitch, @NonNull View ralrivioStreak, @NonNull SwitchCompat streakNotificationsSwitch, @NonNull View streakSoundRow) {
        // Each parameter is stored unchanged in its like-named field; no assignment reads another
        // field, so their order carries no meaning.
        this.container = container;
        this.firstRow = firstRow;
        this.cancelButton = cancelButton;
        this.firstSwitch = firstSwitch;
        this.confirmLabel = confirmLabel;
        this.firstRowLabel = firstRowLabel;
        this.secondRow = secondRow;
        this.secondRowLabel = secondRowLabel;
        this.secondSwitch = secondSwitch;
        this.secondRowDetail = secondRowDetail;
        this.secondRowSummary = secondRowSummary;
        this.confirmButton = confirmButton;
        this.thirdRow = thirdRow;
        this.thirdSwitch = thirdSwitch;
        this.thirdRowLabel = thirdRowLabel;
        this.thirdRowDetail = thirdRowDetail;
        this.fourthRow = fourthRow;
        this.fourthRowLabel = fourthRowLabel;
        this.fourthSwitch = fourthSwitch;
        this.fourthRowDetail = fourthRowDetail;
        this.fourthRowSummary = fourthRowSummary;
        this.fifthRow = fifthRow;
        this.fifthRowLabel = fifthRowLabel;
        this.fifthSwitch = fifthSwitch;
        this.fifthRowDetail = fifthRowDetail;
        this.fifthRowSummary = fifthRowSummary;
        // In every instance bind returns, containerLayout receives the same object as container,
        // because bind passes one local variable for both.
        this.containerLayout = containerLayout;
        this.freeSoundRow = freeSoundRow;
        this.freeSoundText = freeSoundText;
        this.freeTipNotificationsSwitch = freeTipNotificationsSwitch;
        this.liveNotificationsSwitch = liveNotificationsSwitch;
        this.liveSoundRow = liveSoundRow;
        this.liveSoundText = liveSoundText;
        this.messageNotificationsSwitch = messageNotificationsSwitch;
        this.messageSoundRow = messageSoundRow;
        this.messageSoundText = messageSoundText;
        this.premiumSoundRow = premiumSoundRow;
        this.premiumSoundText = premiumSoundText;
        this.premiumTip = premiumTip;
        this.premiumTipSwitch = premiumTipSwitch;
        this.ralrivioStreak = ralrivioStreak;
        this.streakNotificationsSwitch = streakNotificationsSwitch;
        this.streakSoundRow = streakSoundRow;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout that bind cast from its argument; after inflate this is
        // the inflated layout root, not the container.
        return container;
    }

    @NonNull
    public static SettingsScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToRoot) {
        // Attachment is left off so the inflater returns the layout's own root while still
        // building layout params from container; when attachToRoot is true, container must be
        // non-null for addView, and the child is added before bind checks its descendants, so a
        // failing bind leaves the view attached.
        View root = inflater.inflate(2131558537, container, false);
        if (attachToRoot) {
            container.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches the descendants of view, so a view that is not a ViewGroup yields
     * null on the first lookup and ends in the missing-view error for firstRow's ID.
     */
    @NonNull
    public static SettingsScreenBinding bind(@NonNull View view) {
        // viewId holds the last looked-up ID so a missing view can be reported by name
        int viewId;

        // The first ID checked; a tree missing several required views reports this one if it is
        // among them, since the nest stops at the first null.
        viewId = 2131362490;
        RelativeLayout firstRow = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        // Each if nests the next lookup, so a null at any depth skips the remaining braces and
        // lands on the throw at the end of bind, with viewId still holding the failed ID.
        if (firstRow != null) {
            viewId = 2131362491;
            AppCompatTextView cancelButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (cancelButton != null) {
                viewId = 2131362492;
                // A view of another type under this ID fails the SwitchCompat cast with
                // ClassCastException, which is not the missing-view NullPointerException and
                // carries no resource name.
                SwitchCompat firstSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if (firstSwitch != null) {
                    viewId = 2131362493;
                    AppCompatTextView confirmLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                    if (confirmLabel != null) {
                        viewId = 2131362494;
                        AppCompatTextView firstRowLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if (firstRowLabel != null) {
                            viewId = 2131362697;
                            // The second group runs row, label, switch, detail, summary; its
                            // summary is followed by confirmButton before the third row begins.
                            RelativeLayout secondRow = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                            if (secondRow != null) {
                                viewId = 2131362698;
                                AppCompatTextView secondRowLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                if (secondRowLabel != null) {
                                    viewId = 2131362699;
                                    SwitchCompat secondSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                    if (secondSwitch != null) {
                                        viewId = 2131362701;
                                        AppCompatTextView secondRowDetail = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                        if (secondRowDetail != null) {
                                            viewId = 2131362708;
                                            AppCompatTextView secondRowSummary = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                            if (secondRowSummary != null) {
                                                viewId = 2131362763;
                                                AppCompatTextView confirmButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                if (confirmButton != null) {
                                                    viewId = 2131362772;
                                                    // As in the first group, the switch here comes
                                                    // before the label; in the second, fourth and fifth
                                                    // groups the label comes first. The constructor's
                                                    // parameter list keeps the same order.
                                                    RelativeLayout thirdRow = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                    if (thirdRow != null) {
                                                        viewId = 2131362773;
                                                        SwitchCompat thirdSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                        if (thirdSwitch != null) {
                                                            viewId = 2131362775;
                                                            AppCompatTextView thirdRowLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                            if (thirdRowLabel != null) {
                                                                viewId = 2131362776;
                                                                AppCompatTextView thirdRowDetail = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                if (thirdRowDetail != null) {
                                                                    viewId = 2131362983;
                                                                    // The fourth group has the same five-lookup shape as
                                                                    // the second; its views are reported missing only
                                                                    // after every earlier group was found.
                                                                    RelativeLayout fourthRow = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                    if (fourthRow != null) {
                                                                        viewId = 2131362984;
                                                                        AppCompatTextView fourthRowLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                        if (fourthRowLabel != null) {
                                                                            viewId = 2131362985;
                                                                            SwitchCompat fourthSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                            if (fourthSwitch != null) {
                                                                                viewId = 2131362986;
                                                                                AppCompatTextView fourthRowDetail = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                if (fourthRowDetail != null) {
                                                                                    viewId = 2131362987;
                                                                                    AppCompatTextView fourthRowSummary = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                    if (fourthRowSummary != null) {
                                                                                        viewId = 2131363395;
                                                                                        // The fifth and last nested group, again row, label,
                                                                                        // switch, detail, summary.
                                                                                        RelativeLayout fifthRow = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                        if (fifthRow != null) {
                                                                                            viewId = 2131363396;
                                                                                            AppCompatTextView fifthRowLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                            if (fifthRowLabel != null) {
                                                                                                viewId = 2131363397;
                                                                                                SwitchCompat fifthSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                if (fifthSwitch != null) {
                                                                                                    viewId = 2131363398;
                                                                                                    AppCompatTextView fifthRowDetail = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                    if (fifthRowDetail != null) {
                                                                                                        viewId = 2131363399;
                                                                                                        // fifthRowSummary is the twenty-fifth and deepest
                                                                                                        // nested lookup; the code inside this branch runs
                                                                                                        // only when all of them succeeded.
                                                                                                        AppCompatTextView fifthRowSummary = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                        if (fifthRowSummary != null) {
                                                                                                            // The root is cast here, not looked up, and only
                                                                                                            // after the nest succeeded; a root that is not a
                                                                                                            // CoordinatorLayout throws ClassCastException at
                                                                                                            // this point.
                                                                                                            CoordinatorLayout containerLayout = (CoordinatorLayout) view;
                                                                                                            // From here each missing view throws at once instead
                                                                                                            // of falling through; viewId is still set first so
                                                                                                            // the message names the right resource.
                                                                                                            viewId = R.id.freeSoundRow;
                                                                                                            View freeSoundRow = (View) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (freeSoundRow == null) {
                                                                                                                // concat produces the same text as the + form used
                                                                                                                // at the end of bind, so both failure paths report
                                                                                                                // in one format.
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }

                                                                                                            viewId = R.id.freeSoundText;
                                                                                                            TextView freeSoundText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (freeSoundText == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }

                                                                                                            viewId = R.id.freeTipNotificationsSwitch;
                                                                                                            SwitchCompat freeTipNotificationsSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (freeTipNotificationsSwitch == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }

                                                                                                            // Live entries follow the free ones: a switch, a
                                                                                                            // View row and a TextView, each under its own ID.
                                                                                                            viewId = R.id.liveNotificationsSwitch;
                                                                                                            SwitchCompat liveNotificationsSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (liveNotificationsSwitch == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }

                                                                                                            viewId = R.id.liveSoundRow;
                                                                                                            View liveSoundRow = (View) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (liveSoundRow == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }

                                                                                                            viewId = R.id.liveSoundText;
                                                                                                            TextView liveSoundText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (liveSoundText == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }

                                                                                                            // Each flat check throws from inside the innermost
                                                                                                            // branch of the nest, so on failure here control
                                                                                                            // leaves bind directly and never reaches the throw
                                                                                                            // at its end.
                                                                                                            viewId = R.id.messageNotificationsSwitch;
                                                                                                            SwitchCompat messageNotificationsSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (messageNotificationsSwitch == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }

                                                                                                            // messageSoundRow and messageSoundText mirror the
                                                                                                            // live sound row and text, one View and one
                                                                                                            // TextView.
                                                                                                            viewId = R.id.messageSoundRow;
                                                                                                            View messageSoundRow = (View) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (messageSoundRow == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }

                                                                                                            viewId = R.id.messageSoundText;
                                                                                                            TextView messageSoundText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (messageSoundText == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }

                                                                                                            // The premium entries add a second View, premiumTip,
                                                                                                            // and a switch after the sound row and text.
                                                                                                            viewId = R.id.premiumSoundRow;
                                                                                                            View premiumSoundRow = (View) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (premiumSoundRow == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }

                                                                                                            viewId = R.id.premiumSoundText;
                                                                                                            TextView premiumSoundText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (premiumSoundText == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }

                                                                                                            viewId = R.id.premiumTip;
                                                                                                            View premiumTip = (View) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (premiumTip == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }

                                                                                                            viewId = R.id.premiumTipSwitch;
                                                                                                            SwitchCompat premiumTipSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (premiumTipSwitch == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }

                                                                                                            // The streak entries are ralrivioStreak,
                                                                                                            // streakNotificationsSwitch and streakSoundRow;
                                                                                                            // unlike the free, live, message and premium
                                                                                                            // entries, no TextView is looked up for them.
                                                                                                            viewId = R.id.ralrivioStreak;
                                                                                                            View ralrivioStreak = (View) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (ralrivioStreak == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }

                                                                                                            viewId = R.id.streakNotificationsSwitch;
                                                                                                            SwitchCompat streakNotificationsSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (streakNotificationsSwitch == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }

                                                                                                            // Last lookup in bind; once it succeeds, all
                                                                                                            // forty-one required views have been found.
                                                                                                            viewId = R.id.streakSoundRow;
                                                                                                            View streakSoundRow = (View) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (streakSoundRow == null) {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                                                                            }

                                                                                                            // containerLayout fills both the first parameter,
                                                                                                            // stored as the private container, and the
                                                                                                            // twenty-seventh, stored as the public
                                                                                                            // containerLayout. The other arguments must keep the
                                                                                                            // constructor's order; many share a type, so a swap
                                                                                                            // would compile yet bind the wrong views.
                                                                                                            return new SettingsScreenBinding(
                                                                                                                    containerLayout,
                                                                                                                    firstRow,
                                                                                                                    cancelButton,
                                                                                                                    firstSwitch,
                                                                                                                    confirmLabel,
                                                                                                                    firstRowLabel,
                                                                                                                    secondRow,
                                                                                                                    secondRowLabel,
                                                                                                                    secondSwitch,
                                                                                                                    secondRowDetail,
                                                                                                                    secondRowSummary,
                                                                                                                    confirmButton,
                                                                                                                    thirdRow,
                                                                                                                    thirdSwitch,
                                                                                                                    thirdRowLabel,
                                                                                                                    thirdRowDetail,
                                                                                                                    fourthRow,
                                                                                                                    fourthRowLabel,
                                                                                                                    fourthSwitch,
                                                                                                                    fourthRowDetail,
                                                                                                                    fourthRowSummary,
                                                                                                                    fifthRow,
                                                                                                                    fifthRowLabel,
                                                                                                                    fifthSwitch,
                                                                                                                    fifthRowDetail,
                                                                                                                    fifthRowSummary,
                                                                                                                    containerLayout, freeSoundRow, freeSoundText, freeTipNotificationsSwitch, liveNotificationsSwitch, liveSoundRow, liveSoundText, messageNotificationsSwitch, messageSoundRow, messageSoundText, premiumSoundRow, premiumSoundText, premiumTip, premiumTipSwitch, ralrivioStreak, streakNotificationsSwitch, streakSoundRow);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a nested lookup returned null. Example: with firstRow through
        // fourthRowSummary present but the fifth row's ID absent, viewId was last set to
        // 2131363395, so the message names that resource; the flat part never reaches this line.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(viewId));
    }
}
