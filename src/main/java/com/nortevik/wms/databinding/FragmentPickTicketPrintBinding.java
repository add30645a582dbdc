/*
 * Holds typed references to the views of the fragment_pick_ticket_print layout, so callers can
 * reach each child without their own lookups and casts. Both inflate overloads lead into bind.
 * bind searches the inflated tree for each required child ID in a fixed order and hands the found
 * views to the private constructor. The layout root is kept as the private rootView and returned
 * by getRoot. If any required child is absent, no binding object is made and bind throws with the
 * resource name of the first missing ID, so every public field of a built instance refers to a
 * real view.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

/**
 * Instances exist only through bind, since the constructor is private. All fields are final, so
 * one binding stays tied to one inflated tree and must be rebuilt whenever the layout is inflated
 * again.
 */
public final class FragmentPickTicketPrintBinding implements ViewBinding {
    /**
     * Root of the bound tree, cast to RelativeLayout in bind. It is the only private view
     * reference and is reached through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is a descendant of rootView that bind found under the R.id of the
     * same name, and each was checked for null before the constructor ran.
     */
    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnPrint;

    @NonNull
    public final ImageView closePreview;

    @NonNull
    public final TextInputEditText edtNumberCopies;

    @NonNull
    public final TextInputEditText edtPageCustom;

    @NonNull
    public final TextInputEditText edtQtyCarton;

    /**
     * Held as a MaterialButton, and bind looks it up under R.id.imgBackInfo with that type.
     */
    @NonNull
    public final MaterialButton imgBackInfo;

    @NonNull
    public final RelativeLayout layoutFormPrint;

    @NonNull
    public final RelativeLayout layoutHeaderInfo;

    @NonNull
    public final RelativeLayout layoutInfoFullScreen;

    /**
     * Held as a ScrollView, so the view bind finds under R.id.layoutInfoHeaderPickTicket must be
     * of that class or the lookup assignment throws.
     */
    @NonNull
    public final ScrollView layoutInfoHeaderPickTicket;

    @NonNull
    public final LinearLayout layoutNavigation;

    @NonNull
    public final LinearLayout layoutOption;

    @NonNull
    public final LinearLayout layoutOptionsPrint;

    @NonNull
    public final RelativeLayout layoutOrders;

    @NonNull
    public final TextInputLayout layoutPageCustom;

    @NonNull
    public final RelativeLayout layoutPreviewLabel;

    @NonNull
    public final LinearLayout layoutPrinter;

    @NonNull
    public final LinearLayout layoutSelectedType;

    @NonNull
    public final LinearLayout layoutTabs;

    /**
     * Held as androidx LinearLayoutCompat rather than the platform LinearLayout used by the other
     * linear containers, so the view under R.id.layoutTotalLabels must be that class.
     */
    @NonNull
    public final LinearLayoutCompat layoutTotalLabels;

    /**
     * Typed as plain View, so only View members are available on it without a cast.
     */
    @NonNull
    public final View lineHeader;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final ImageView nextLabel;

    @NonNull
    public final ImageView prevLabel;

    @NonNull
    public final ImageView preview;

    @NonNull
    public final MaterialButton printSettings;

    /**
     * Looked up under R.id.progressBar_cyclic; the underscore in the ID becomes camel case in the
     * field name, so search layouts by the ID form.
     */
    @NonNull
    public final ProgressBar progressBarCyclic;

    /**
     * A RecyclerView shows nothing until an adapter and layout manager are set, and nothing in
     * this class sets them.
     */
    @NonNull
    public final RecyclerView recyclerOrders;

    /**
     * The spn fields are AutoCompleteTextView instances, so code using them works with that
     * class's API, such as setAdapter and setText.
     */
    @NonNull
    public final AutoCompleteTextView spnOptionsPrint;

    @NonNull
    public final AutoCompleteTextView spnPrinter;

    @NonNull
    public final AutoCompleteTextView spnTypeLabel;

    @NonNull
    public final TextView tabItems;

    @NonNull
    public final TextInputLayout textInputLayoutModel;

    @NonNull
    public final TextInputLayout textInputLayoutOptionsPrint;

    @NonNull
    public final TextInputLayout textInputLayoutPrinter;

    @NonNull
    public final TextView tvMessagePageCustom;

    @NonNull
    public final TextView tvNoCarton;

    @NonNull
    public final TextView tvOptionPrint;

    @NonNull
    public final TextView tvPaginate;

    @NonNull
    public final TextView tvPrinter;

    @NonNull
    public final TextView tvTransactionId;

    @NonNull
    public final TextView tvType;

    /**
     * Only assigns, with no checks here, because bind has already rejected null for every
     * argument. The parameter order must match bind's single call exactly: many arguments share a
     * type, for example btnCancel and btnPrint, so a swap would still compile.
     */
    private FragmentPickTicketPrintBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnCancel,
            @NonNull MaterialButton btnPrint, @NonNull ImageView closePreview,
            @NonNull TextInputEditText edtNumberCopies, @NonNull TextInputEditText edtPageCustom,
            @NonNull TextInputEditText edtQtyCarton, @NonNull MaterialButton imgBackInfo,
            @NonNull RelativeLayout layoutFormPrint, @NonNull RelativeLayout layoutHeaderInfo,
            @NonNull RelativeLayout layoutInfoFullScreen, @NonNull ScrollView layoutInfoHeaderPickTicket,
            @NonNull LinearLayout layoutNavigation, @NonNull LinearLayout layoutOption,
            @NonNull LinearLayout layoutOptionsPrint, @NonNull RelativeLayout layoutOrders,
            @NonNull TextInputLayout layoutPageCustom, @NonNull RelativeLayout layoutPreviewLabel,
            @NonNull LinearLayout layoutPrinter, @NonNull LinearLayout layoutSelectedType,
            @NonNull LinearLayout layoutTabs, @NonNull LinearLayoutCompat layoutTotalLabels, @NonNull View lineHeader,
            @NonNull TextView loadingText, @NonNull RelativeLayout loadingView, @NonNull ImageView nextLabel,
            @NonNull ImageView prevLabel, @NonNull ImageView preview, @NonNull MaterialButton printSettings,
            @NonNull ProgressBar progressBarCyclic, @NonNull RecyclerView recyclerOrders,
            @NonNull AutoCompleteTextView spnOptionsPrint, @NonNull AutoCompleteTextView spnPrinter,
            @NonNull AutoCompleteTextView spnTypeLabel, @NonNull TextView tabItems,
            @NonNull TextInputLayout textInputLayoutModel, @NonNull TextInputLayout textInputLayoutOptionsPrint,
            @NonNull TextInputLayout textInputLayoutPrinter, @NonNull TextView tvMessagePageCustom,
            @NonNull TextView tvNoCarton, @NonNull TextView tvOptionPrint, @NonNull TextView tvPaginate,
            @NonNull TextView tvPrinter, @NonNull TextView tvTransactionId, @NonNull TextView tvType) {
        // Stores references only; the binding does not detach or release any view, so the tree
        // lives as long as its holders keep it.
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnPrint = btnPrint;
        this.closePreview = closePreview;
        this.edtNumberCopies = edtNumberCopies;
        this.edtPageCustom = edtPageCustom;
        this.edtQtyCarton = edtQtyCarton;
        this.imgBackInfo = imgBackInfo;
        this.layoutFormPrint = layoutFormPrint;
        this.layoutHeaderInfo = layoutHeaderInfo;
        this.layoutInfoFullScreen = layoutInfoFullScreen;
        this.layoutInfoHeaderPickTicket = layoutInfoHeaderPickTicket;
        this.layoutNavigation = layoutNavigation;
        this.layoutOption = layoutOption;
        this.layoutOptionsPrint = layoutOptionsPrint;
        this.layoutOrders = layoutOrders;
        this.layoutPageCustom = layoutPageCustom;
        this.layoutPreviewLabel = layoutPreviewLabel;
        this.layoutPrinter = layoutPrinter;
        this.layoutSelectedType = layoutSelectedType;
        this.layoutTabs = layoutTabs;
        this.layoutTotalLabels = layoutTotalLabels;
        this.lineHeader = lineHeader;
        this.loadingText = loadingText;
        this.loadingView = loadingView;
        this.nextLabel = nextLabel;
        this.prevLabel = prevLabel;
        this.preview = preview;
        this.printSettings = printSettings;
        this.progressBarCyclic = progressBarCyclic;
        this.recyclerOrders = recyclerOrders;
        this.spnOptionsPrint = spnOptionsPrint;
        this.spnPrinter = spnPrinter;
        this.spnTypeLabel = spnTypeLabel;
        this.tabItems = tabItems;
        this.textInputLayoutModel = textInputLayoutModel;
        this.textInputLayoutOptionsPrint = textInputLayoutOptionsPrint;
        this.textInputLayoutPrinter = textInputLayoutPrinter;
        this.tvMessagePageCustom = tvMessagePageCustom;
        this.tvNoCarton = tvNoCarton;
        this.tvOptionPrint = tvOptionPrint;
        this.tvPaginate = tvPaginate;
        this.tvPrinter = tvPrinter;
        this.tvTransactionId = tvTransactionId;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout passed to bind, narrowing ViewBinding's View return type so
        // callers need no cast.
        return rootView;
    }

    /**
     * Inflates with no parent and nothing attached, so the root's layout_ attributes are not
     * resolved against a container and the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static FragmentPickTicketPrintBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, the one combination of the other overload that needs no
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because with true the parent is
     * dereferenced to add the view.
     */
    @NonNull
    public static FragmentPickTicketPrintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false even when attachToParent is true makes inflate return the layout root
        // itself rather than the parent, and bind needs that root. A non-null parent still
        // supplies layout params for the root, and attaching is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_pick_ticket_print, parent, false);
        if (attachToParent) {
            // Adds root as the last child of parent, giving the same tree as inflating with attach
            // set, but after root has been captured.
            parent.addView(root);
        }
        // If bind throws here, a view already added to parent above stays attached even though no
        // binding is returned.
        return bind(root);
    }

    /**
     * Binds an already inflated tree. rootView must be a RelativeLayout, because the final step
     * casts it; another root type ends in ClassCastException after every lookup has passed.
     */
    @NonNull
    public static FragmentPickTicketPrintBinding bind(@NonNull View rootView) {
        // Every required child is looked up in turn; the first one missing leaves the block
        // and its resource name is reported.
        int id;
        // The labeled block lets each failed lookup jump past the return straight to the error
        // code, while id still holds the ID that failed.
        missingId: {
            // id is set before each lookup, not after, so at any break it names the view just
            // searched for. Example: with btnCancel and btnPrint present and closePreview absent,
            // the third check breaks with id equal to R.id.closePreview.
            id = R.id.btnCancel;
            // findChildViewById searches below rootView and returns null when no view has the ID.
            // A view of a different class under the ID fails with ClassCastException at this
            // assignment instead of being reported as missing.
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so when several IDs are missing only the earliest
            // is reported, and adding it back may reveal the next.
            id = R.id.btnPrint;
            MaterialButton btnPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.closePreview;
            ImageView closePreview = ViewBindings.findChildViewById(rootView, id);
            if (closePreview == null) {
                break missingId;
            }

            id = R.id.edtNumberCopies;
            TextInputEditText edtNumberCopies = ViewBindings.findChildViewById(rootView, id);
            if (edtNumberCopies == null) {
                break missingId;
            }

            id = R.id.edtPageCustom;
            TextInputEditText edtPageCustom = ViewBindings.findChildViewById(rootView, id);
            if (edtPageCustom == null) {
                break missingId;
            }

            id = R.id.edtQtyCarton;
            TextInputEditText edtQtyCarton = ViewBindings.findChildViewById(rootView, id);
            if (edtQtyCarton == null) {
                break missingId;
            }

            id = R.id.imgBackInfo;
            MaterialButton imgBackInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgBackInfo == null) {
                break missingId;
            }

            id = R.id.layoutFormPrint;
            RelativeLayout layoutFormPrint = ViewBindings.findChildViewById(rootView, id);
            if (layoutFormPrint == null) {
                break missingId;
            }

            id = R.id.layoutHeaderInfo;
            RelativeLayout layoutHeaderInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeaderInfo == null) {
                break missingId;
            }

            id = R.id.layoutInfoFullScreen;
            RelativeLayout layoutInfoFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfoFullScreen == null) {
                break missingId;
            }

            id = R.id.layoutInfoHeaderPickTicket;
            ScrollView layoutInfoHeaderPickTicket = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfoHeaderPickTicket == null) {
                break missingId;
            }

            // Every lookup from here on follows the same pattern of setting id, searching, then
            // breaking on null, so the exception message always matches the view that failed.
            id = R.id.layoutNavigation;
            LinearLayout layoutNavigation = ViewBindings.findChildViewById(rootView, id);
            if (layoutNavigation == null) {
                break missingId;
            }

            id = R.id.layoutOption;
            LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
            if (layoutOption == null) {
                break missingId;
            }

            id = R.id.layoutOptionsPrint;
            LinearLayout layoutOptionsPrint = ViewBindings.findChildViewById(rootView, id);
            if (layoutOptionsPrint == null) {
                break missingId;
            }

            id = R.id.layoutOrders;
            RelativeLayout layoutOrders = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrders == null) {
                break missingId;
            }

            id = R.id.layoutPageCustom;
            TextInputLayout layoutPageCustom = ViewBindings.findChildViewById(rootView, id);
            if (layoutPageCustom == null) {
                break missingId;
            }

            id = R.id.layoutPreviewLabel;
            RelativeLayout layoutPreviewLabel = ViewBindings.findChildViewById(rootView, id);
            if (layoutPreviewLabel == null) {
                break missingId;
            }

            id = R.id.layoutPrinter;
            LinearLayout layoutPrinter = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrinter == null) {
                break missingId;
            }

            id = R.id.layoutSelectedType;
            LinearLayout layoutSelectedType = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectedType == null) {
                break missingId;
            }

            id = R.id.layoutTabs;
            LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
            if (layoutTabs == null) {
                break missingId;
            }

            id = R.id.layoutTotalLabels;
            LinearLayoutCompat layoutTotalLabels = ViewBindings.findChildViewById(rootView, id);
            if (layoutTotalLabels == null) {
                break missingId;
            }

            // Declared as View, so any view class under R.id.lineHeader passes; only the null
            // check can fail for this one.
            id = R.id.lineHeader;
            View lineHeader = ViewBindings.findChildViewById(rootView, id);
            if (lineHeader == null) {
                break missingId;
            }

            id = R.id.loadingText;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.loadingView;
            RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.nextLabel;
            ImageView nextLabel = ViewBindings.findChildViewById(rootView, id);
            if (nextLabel == null) {
                break missingId;
            }

            id = R.id.prevLabel;
            ImageView prevLabel = ViewBindings.findChildViewById(rootView, id);
            if (prevLabel == null) {
                break missingId;
            }

            id = R.id.preview;
            ImageView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.printSettings;
            MaterialButton printSettings = ViewBindings.findChildViewById(rootView, id);
            if (printSettings == null) {
                break missingId;
            }

            // The ID constant keeps the underscore from the layout, while the local name and the
            // field drop it.
            id = R.id.progressBar_cyclic;
            ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCyclic == null) {
                break missingId;
            }

            id = R.id.recyclerOrders;
            RecyclerView recyclerOrders = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOrders == null) {
                break missingId;
            }

            id = R.id.spnOptionsPrint;
            AutoCompleteTextView spnOptionsPrint = ViewBindings.findChildViewById(rootView, id);
            if (spnOptionsPrint == null) {
                break missingId;
            }

            id = R.id.spnPrinter;
            AutoCompleteTextView spnPrinter = ViewBindings.findChildViewById(rootView, id);
            if (spnPrinter == null) {
                break missingId;
            }

            id = R.id.spnTypeLabel;
            AutoCompleteTextView spnTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (spnTypeLabel == null) {
                break missingId;
            }

            id = R.id.tabItems;
            TextView tabItems = ViewBindings.findChildViewById(rootView, id);
            if (tabItems == null) {
                break missingId;
            }

            id = R.id.textInputLayoutModel;
            TextInputLayout textInputLayoutModel = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutModel == null) {
                break missingId;
            }

            id = R.id.textInputLayoutOptionsPrint;
            TextInputLayout textInputLayoutOptionsPrint = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutOptionsPrint == null) {
                break missingId;
            }

            id = R.id.textInputLayoutPrinter;
            TextInputLayout textInputLayoutPrinter = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutPrinter == null) {
                break missingId;
            }

            id = R.id.tvMessagePageCustom;
            TextView tvMessagePageCustom = ViewBindings.findChildViewById(rootView, id);
            if (tvMessagePageCustom == null) {
                break missingId;
            }

            id = R.id.tvNoCarton;
            TextView tvNoCarton = ViewBindings.findChildViewById(rootView, id);
            if (tvNoCarton == null) {
                break missingId;
            }

            id = R.id.tvOptionPrint;
            TextView tvOptionPrint = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionPrint == null) {
                break missingId;
            }

            id = R.id.tvPaginate;
            TextView tvPaginate = ViewBindings.findChildViewById(rootView, id);
            if (tvPaginate == null) {
                break missingId;
            }

            id = R.id.tvPrinter;
            TextView tvPrinter = ViewBindings.findChildViewById(rootView, id);
            if (tvPrinter == null) {
                break missingId;
            }

            id = R.id.tvTransactionId;
            TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionId == null) {
                break missingId;
            }

            // Last required child; once it passes, every lookup has succeeded and the return below
            // is reached.
            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only with all locals non-null. The cast of rootView is the one step here
            // that can still throw, and the argument order must match the constructor's parameters
            // one for one.
            return new FragmentPickTicketPrintBinding((RelativeLayout) rootView, btnCancel, btnPrint, closePreview,
                    edtNumberCopies, edtPageCustom, edtQtyCarton, imgBackInfo, layoutFormPrint, layoutHeaderInfo,
                    layoutInfoFullScreen, layoutInfoHeaderPickTicket, layoutNavigation, layoutOption, layoutOptionsPrint,
                    layoutOrders, layoutPageCustom, layoutPreviewLabel, layoutPrinter, layoutSelectedType, layoutTabs,
                    layoutTotalLabels, lineHeader, loadingText, loadingView, nextLabel, prevLabel, preview,
                    printSettings, progressBarCyclic, recyclerOrders, spnOptionsPrint, spnPrinter, spnTypeLabel,
                    tabItems, textInputLayoutModel, textInputLayoutOptionsPrint, textInputLayoutPrinter,
                    tvMessagePageCustom, tvNoCarton, tvOptionPrint, tvPaginate, tvPrinter, tvTransactionId, tvType);
        }
        // Runs only after a break. getResourceName turns the numeric id into its
        // package:type/entry form, so the earlier example yields a name ending in id/closePreview.
        // It throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, which is unchecked, so neither bind nor inflate declares
        // a throws clause. The message carries the resource name for logs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
