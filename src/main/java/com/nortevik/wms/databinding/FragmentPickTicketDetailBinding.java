/*
 * Binds the views of the pick-ticket detail layout to typed, non-null fields, so callers reach
 * them without searching the view tree themselves. Callers either inflate the layout through one
 * of the inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every required child by its resource id and hands them all to the private constructor.
 * If a child is absent, bind stops at the first one and throws rather than returning a partly
 * filled object. Once built, the binding holds fixed references to the views of that one tree and
 * does no further lookups.
 */
package com.nortevik.wms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevik.wms.R;

/**
 * Every public field is final and set once in the constructor. The view types declared here must
 * match the classes used in the layout, because bind assigns each looked-up view to a variable of
 * that type without checking it first. A mismatch fails with a ClassCastException when bind runs.
 */
public final class FragmentPickTicketDetailBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, kept private and exposed through getRoot. bind casts the
     * given root to RelativeLayout, so a layout whose top element is another type fails before any
     * child is looked up.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same RelativeLayout object as rootView. bind passes the cast root for both
     * parameters, so changes made through either field affect the same view.
     */
    @NonNull
    public final RelativeLayout baseDetailPickTicket;

    /**
     * Holds only the container view; attaching a fragment to it is left to whoever uses the
     * binding.
     */
    @NonNull
    public final FragmentContainerView containerBoxList;

    @NonNull
    public final TextInputEditText edtNote;

    @NonNull
    public final ImageView icPallet;

    @NonNull
    public final ImageView icPalletEdit;

    @NonNull
    public final MaterialButton imgAdd;

    @NonNull
    public final MaterialButton imgBackInfo;

    @NonNull
    public final MaterialButton imgResume;

    @NonNull
    public final RelativeLayout layoutHeaderInfo;

    @NonNull
    public final RelativeLayout layoutInfoFullScreen;

    @NonNull
    public final RelativeLayout layoutInfoHeaderPickTicket;

    @NonNull
    public final LinearLayout layoutInfoPickTicketRow1;

    @NonNull
    public final LinearLayout layoutInfoPickTicketRow2;

    @NonNull
    public final LinearLayout layoutInfoPickTicketRow3;

    @NonNull
    public final LinearLayout layoutNavigation;

    @NonNull
    public final RelativeLayout layoutNext;

    @NonNull
    public final LinearLayoutCompat layoutNotes;

    @NonNull
    public final RelativeLayout layoutPallet;

    @NonNull
    public final RelativeLayout layoutPick;

    @NonNull
    public final RelativeLayout layoutPrev;

    @NonNull
    public final LinearLayout layoutPriority;

    @NonNull
    public final RelativeLayout layoutProductNotes;

    @NonNull
    public final LinearLayout layoutTabs;

    @NonNull
    public final TextView lbPallet;

    @NonNull
    public final View lineHeader;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final MaterialButton nextItem;

    @NonNull
    public final MaterialButton previoItem;

    @NonNull
    public final MaterialButton print;

    /**
     * Looked up through R.id.progressBar_cyclic. The field name drops the underscore and changes
     * case, so searching for the id name will not find this field.
     */
    @NonNull
    public final ProgressBar progressBarCyclic;

    /**
     * Only the view is supplied here; no adapter or layout manager is set on this or the other
     * RecyclerView in this class.
     */
    @NonNull
    public final RecyclerView recyclerItemDetail;

    @NonNull
    public final RecyclerView recyclerOrderDetail;

    @NonNull
    public final ScrollView scrollViewNotes;

    @NonNull
    public final MaterialButton tabBoxes;

    @NonNull
    public final MaterialButton tabInfo;

    @NonNull
    public final MaterialButton tabItems;

    @NonNull
    public final MaterialButton tabOrders;

    @NonNull
    public final TextInputLayout textInputLayoutNote;

    @NonNull
    public final TextView titleInfo;

    @NonNull
    public final TextView titleNotes;

    @NonNull
    public final TextView tvLineInfo;

    @NonNull
    public final TextView tvPalletCode;

    /**
     * Typed as MaterialButton, not TextView, so the layout entry with this id must be a
     * MaterialButton or a subclass for bind to succeed.
     */
    @NonNull
    public final MaterialButton tvPick;

    @NonNull
    public final TextView tvSortId;

    @NonNull
    public final TextView tvStopsInfo;

    @NonNull
    public final TextView tvTotalItemsInfo;

    @NonNull
    public final TextView tvTransactionId;

    @NonNull
    public final TextView tvTruckInfo;

    @NonNull
    public final TextView tvWeightInfo;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every parameter.
     * The NonNull annotations are upheld by those lookups, not checked here.
     */
    private FragmentPickTicketDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout baseDetailPickTicket, @NonNull FragmentContainerView containerBoxList,
            @NonNull TextInputEditText edtNote, @NonNull ImageView icPallet, @NonNull ImageView icPalletEdit,
            @NonNull MaterialButton imgAdd, @NonNull MaterialButton imgBackInfo,
            @NonNull MaterialButton imgResume, @NonNull RelativeLayout layoutHeaderInfo,
            @NonNull RelativeLayout layoutInfoFullScreen, @NonNull RelativeLayout layoutInfoHeaderPickTicket,
            @NonNull LinearLayout layoutInfoPickTicketRow1,
            @NonNull LinearLayout layoutInfoPickTicketRow2,
            @NonNull LinearLayout layoutInfoPickTicketRow3, @NonNull LinearLayout layoutNavigation,
            @NonNull RelativeLayout layoutNext, @NonNull LinearLayoutCompat layoutNotes,
            @NonNull RelativeLayout layoutPallet, @NonNull RelativeLayout layoutPick,
            @NonNull RelativeLayout layoutPrev, @NonNull LinearLayout layoutPriority,
            @NonNull RelativeLayout layoutProductNotes, @NonNull LinearLayout layoutTabs,
            @NonNull TextView lbPallet, @NonNull View lineHeader, @NonNull TextView loadingText,
            @NonNull RelativeLayout loadingView, @NonNull MaterialButton nextItem,
            @NonNull MaterialButton previoItem, @NonNull MaterialButton print,
            @NonNull ProgressBar progressBarCyclic, @NonNull RecyclerView recyclerItemDetail,
            @NonNull RecyclerView recyclerOrderDetail, @NonNull ScrollView scrollViewNotes,
            @NonNull MaterialButton tabBoxes, @NonNull MaterialButton tabInfo,
            @NonNull MaterialButton tabItems, @NonNull MaterialButton tabOrders,
            @NonNull TextInputLayout textInputLayoutNote, @NonNull TextView titleInfo,
            @NonNull TextView titleNotes, @NonNull TextView tvLineInfo, @NonNull TextView tvPalletCode,
            @NonNull MaterialButton tvPick, @NonNull TextView tvSortId, @NonNull TextView tvStopsInfo,
            @NonNull TextView tvTotalItemsInfo, @NonNull TextView tvTransactionId,
            @NonNull TextView tvTruckInfo, @NonNull TextView tvWeightInfo) {
        // Plain assignments with no checks. The binding stores the same view objects bind found,
        // so reading a field always reflects that view's current state.
        this.rootView = rootView;
        this.baseDetailPickTicket = baseDetailPickTicket;
        this.containerBoxList = containerBoxList;
        this.edtNote = edtNote;
        this.icPallet = icPallet;
        this.icPalletEdit = icPalletEdit;
        this.imgAdd = imgAdd;
        this.imgBackInfo = imgBackInfo;
        this.imgResume = imgResume;
        this.layoutHeaderInfo = layoutHeaderInfo;
        this.layoutInfoFullScreen = layoutInfoFullScreen;
        this.layoutInfoHeaderPickTicket = layoutInfoHeaderPickTicket;
        this.layoutInfoPickTicketRow1 = layoutInfoPickTicketRow1;
        this.layoutInfoPickTicketRow2 = layoutInfoPickTicketRow2;
        this.layoutInfoPickTicketRow3 = layoutInfoPickTicketRow3;
        this.layoutNavigation = layoutNavigation;
        this.layoutNext = layoutNext;
        this.layoutNotes = layoutNotes;
        this.layoutPallet = layoutPallet;
        this.layoutPick = layoutPick;
        this.layoutPrev = layoutPrev;
        this.layoutPriority = layoutPriority;
        this.layoutProductNotes = layoutProductNotes;
        this.layoutTabs = layoutTabs;
        this.lbPallet = lbPallet;
        this.lineHeader = lineHeader;
        this.loadingText = loadingText;
        this.loadingView = loadingView;
        this.nextItem = nextItem;
        this.previoItem = previoItem;
        this.print = print;
        this.progressBarCyclic = progressBarCyclic;
        this.recyclerItemDetail = recyclerItemDetail;
        this.recyclerOrderDetail = recyclerOrderDetail;
        this.scrollViewNotes = scrollViewNotes;
        this.tabBoxes = tabBoxes;
        this.tabInfo = tabInfo;
        this.tabItems = tabItems;
        this.tabOrders = tabOrders;
        this.textInputLayoutNote = textInputLayoutNote;
        this.titleInfo = titleInfo;
        this.titleNotes = titleNotes;
        this.tvLineInfo = tvLineInfo;
        this.tvPalletCode = tvPalletCode;
        this.tvPick = tvPick;
        this.tvSortId = tvSortId;
        this.tvStopsInfo = tvStopsInfo;
        this.tvTotalItemsInfo = tvTotalItemsInfo;
        this.tvTransactionId = tvTransactionId;
        this.tvTruckInfo = tvTruckInfo;
        this.tvWeightInfo = tvWeightInfo;
    }

    /**
     * The return type is narrowed from View to RelativeLayout through a covariant override, so
     * callers get layout-specific methods without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params from the XML are not resolved against
     * any container and nothing is attached.
     */
    @NonNull
    public static FragmentPickTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Null with false is the only valid pairing here, because the three-argument form calls
        // addView on the parent whenever attachToParent is true.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. When attachToParent is true, parent must be non-null, since
     * the method calls parent.addView directly and a null parent would throw a
     * NullPointerException.
     */
    @NonNull
    public static FragmentPickTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when attachToParent is true, so
        // LayoutInflater returns the layout's own top view rather than the parent. Passing parent
        // still lets the inflater build the root's layout params from the parent type.
        View root = inflater.inflate(R.layout.fragment_pick_ticket_detail, parent, false);
        // Attaching by hand after inflation keeps root pointing at the layout's top view, which
        // bind needs because it casts that view to RelativeLayout. Letting the inflater attach
        // would have returned the parent instead, and bind would then cast the wrong view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so the lookups search the same tree that the parent now
        // contains.
        return bind(root);
    }

    /**
     * Resolves each required child of rootView by id, in the same order as the fields, and builds
     * the binding from the results. rootView must be the top view of this layout, because the
     * search covers its descendants and the root itself is cast to RelativeLayout. The first child
     * that cannot be found ends the search.
     */
    @NonNull
    public static FragmentPickTicketDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labeled block used as a single exit point. Any failed lookup breaks out to the throw
        // below, and the only normal way out is the return at the end. Reaching the code after the
        // block therefore always means a view was missing.
        missingId: {
            // The cast happens before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException rather than the missing-view error.
            RelativeLayout baseDetailPickTicket = (RelativeLayout) rootView;

            // Because lookups run in this fixed order, only the first absent view is ever
            // reported. Example: if both edtNote and icPallet were missing, the search would break
            // at edtNote, id would still hold R.id.edtNote, and the message would name edtNote
            // alone.
            id = R.id.containerBoxList;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has the id. Its generic result takes the variable's type, so a view of another class
            // fails at this assignment with a ClassCastException, not at the null check.
            FragmentContainerView containerBoxList = ViewBindings.findChildViewById(rootView, id);
            if (containerBoxList == null) {
                break missingId;
            }

            id = R.id.edtNote;
            TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
            if (edtNote == null) {
                break missingId;
            }

            id = R.id.icPallet;
            ImageView icPallet = ViewBindings.findChildViewById(rootView, id);
            if (icPallet == null) {
                break missingId;
            }

            id = R.id.icPalletEdit;
            ImageView icPalletEdit = ViewBindings.findChildViewById(rootView, id);
            if (icPalletEdit == null) {
                break missingId;
            }

            id = R.id.imgAdd;
            MaterialButton imgAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgAdd == null) {
                break missingId;
            }

            id = R.id.imgBackInfo;
            MaterialButton imgBackInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgBackInfo == null) {
                break missingId;
            }

            id = R.id.imgResume;
            MaterialButton imgResume = ViewBindings.findChildViewById(rootView, id);
            if (imgResume == null) {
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
            RelativeLayout layoutInfoHeaderPickTicket = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfoHeaderPickTicket == null) {
                break missingId;
            }

            id = R.id.layoutInfoPickTicketRow1;
            LinearLayout layoutInfoPickTicketRow1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfoPickTicketRow1 == null) {
                break missingId;
            }

            id = R.id.layoutInfoPickTicketRow2;
            LinearLayout layoutInfoPickTicketRow2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfoPickTicketRow2 == null) {
                break missingId;
            }

            id = R.id.layoutInfoPickTicketRow3;
            LinearLayout layoutInfoPickTicketRow3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfoPickTicketRow3 == null) {
                break missingId;
            }

            id = R.id.layoutNavigation;
            LinearLayout layoutNavigation = ViewBindings.findChildViewById(rootView, id);
            if (layoutNavigation == null) {
                break missingId;
            }

            id = R.id.layoutNext;
            RelativeLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
            if (layoutNext == null) {
                break missingId;
            }

            id = R.id.layoutNotes;
            LinearLayoutCompat layoutNotes = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotes == null) {
                break missingId;
            }

            id = R.id.layoutPallet;
            RelativeLayout layoutPallet = ViewBindings.findChildViewById(rootView, id);
            if (layoutPallet == null) {
                break missingId;
            }

            id = R.id.layoutPick;
            RelativeLayout layoutPick = ViewBindings.findChildViewById(rootView, id);
            if (layoutPick == null) {
                break missingId;
            }

            id = R.id.layoutPrev;
            RelativeLayout layoutPrev = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrev == null) {
                break missingId;
            }

            id = R.id.layoutPriority;
            LinearLayout layoutPriority = ViewBindings.findChildViewById(rootView, id);
            if (layoutPriority == null) {
                break missingId;
            }

            id = R.id.layoutProductNotes;
            RelativeLayout layoutProductNotes = ViewBindings.findChildViewById(rootView, id);
            if (layoutProductNotes == null) {
                break missingId;
            }

            id = R.id.layoutTabs;
            LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
            if (layoutTabs == null) {
                break missingId;
            }

            id = R.id.lbPallet;
            TextView lbPallet = ViewBindings.findChildViewById(rootView, id);
            if (lbPallet == null) {
                break missingId;
            }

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

            id = R.id.nextItem;
            MaterialButton nextItem = ViewBindings.findChildViewById(rootView, id);
            if (nextItem == null) {
                break missingId;
            }

            id = R.id.previoItem;
            MaterialButton previoItem = ViewBindings.findChildViewById(rootView, id);
            if (previoItem == null) {
                break missingId;
            }

            id = R.id.print;
            MaterialButton print = ViewBindings.findChildViewById(rootView, id);
            if (print == null) {
                break missingId;
            }

            // The only id here written with an underscore; the local and the field use the
            // camel-case form progressBarCyclic.
            id = R.id.progressBar_cyclic;
            ProgressBar progressBarCyclic = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCyclic == null) {
                break missingId;
            }

            id = R.id.recyclerItemDetail;
            RecyclerView recyclerItemDetail = ViewBindings.findChildViewById(rootView, id);
            if (recyclerItemDetail == null) {
                break missingId;
            }

            id = R.id.recyclerOrderDetail;
            RecyclerView recyclerOrderDetail = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOrderDetail == null) {
                break missingId;
            }

            id = R.id.scrollViewNotes;
            ScrollView scrollViewNotes = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewNotes == null) {
                break missingId;
            }

            id = R.id.tabBoxes;
            MaterialButton tabBoxes = ViewBindings.findChildViewById(rootView, id);
            if (tabBoxes == null) {
                break missingId;
            }

            id = R.id.tabInfo;
            MaterialButton tabInfo = ViewBindings.findChildViewById(rootView, id);
            if (tabInfo == null) {
                break missingId;
            }

            id = R.id.tabItems;
            MaterialButton tabItems = ViewBindings.findChildViewById(rootView, id);
            if (tabItems == null) {
                break missingId;
            }

            id = R.id.tabOrders;
            MaterialButton tabOrders = ViewBindings.findChildViewById(rootView, id);
            if (tabOrders == null) {
                break missingId;
            }

            id = R.id.textInputLayoutNote;
            TextInputLayout textInputLayoutNote = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutNote == null) {
                break missingId;
            }

            id = R.id.titleInfo;
            TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
            if (titleInfo == null) {
                break missingId;
            }

            id = R.id.titleNotes;
            TextView titleNotes = ViewBindings.findChildViewById(rootView, id);
            if (titleNotes == null) {
                break missingId;
            }

            id = R.id.tvLineInfo;
            TextView tvLineInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvLineInfo == null) {
                break missingId;
            }

            id = R.id.tvPalletCode;
            TextView tvPalletCode = ViewBindings.findChildViewById(rootView, id);
            if (tvPalletCode == null) {
                break missingId;
            }

            // Declared as MaterialButton despite the tv prefix, so a plain TextView under this id
            // would fail the assignment rather than return null.
            id = R.id.tvPick;
            MaterialButton tvPick = ViewBindings.findChildViewById(rootView, id);
            if (tvPick == null) {
                break missingId;
            }

            id = R.id.tvSortId;
            TextView tvSortId = ViewBindings.findChildViewById(rootView, id);
            if (tvSortId == null) {
                break missingId;
            }

            id = R.id.tvStopsInfo;
            TextView tvStopsInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvStopsInfo == null) {
                break missingId;
            }

            id = R.id.tvTotalItemsInfo;
            TextView tvTotalItemsInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalItemsInfo == null) {
                break missingId;
            }

            id = R.id.tvTransactionId;
            TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionId == null) {
                break missingId;
            }

            id = R.id.tvTruckInfo;
            TextView tvTruckInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTruckInfo == null) {
                break missingId;
            }

            // Last required lookup. Once it passes, every local handed to the constructor is
            // non-null, which the fields' NonNull annotations rely on.
            id = R.id.tvWeightInfo;
            TextView tvWeightInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightInfo == null) {
                break missingId;
            }

            // rootView goes through the same cast twice, once as the root and once as
            // baseDetailPickTicket. The argument order must match the constructor's parameter
            // order exactly. Many parameters share a type, such as TextView or MaterialButton, so
            // a swap would still compile but bind the wrong views.
            return new FragmentPickTicketDetailBinding((RelativeLayout) rootView, baseDetailPickTicket,
                    containerBoxList, edtNote, icPallet, icPalletEdit, imgAdd, imgBackInfo, imgResume,
                    layoutHeaderInfo, layoutInfoFullScreen, layoutInfoHeaderPickTicket,
                    layoutInfoPickTicketRow1, layoutInfoPickTicketRow2, layoutInfoPickTicketRow3,
                    layoutNavigation, layoutNext, layoutNotes, layoutPallet, layoutPick, layoutPrev,
                    layoutPriority, layoutProductNotes, layoutTabs, lbPallet, lineHeader, loadingText,
                    loadingView, nextItem, previoItem, print, progressBarCyclic, recyclerItemDetail,
                    recyclerOrderDetail, scrollViewNotes, tabBoxes, tabInfo, tabItems, tabOrders,
                    textInputLayoutNote, titleInfo, titleNotes, tvLineInfo, tvPalletCode, tvPick, tvSortId,
                    tvStopsInfo, tvTotalItemsInfo, tvTransactionId, tvTruckInfo, tvWeightInfo);
        }
        // Reached only through a break, when id still holds the resource id of the view that was
        // not found. getResourceName turns it into the full package, type and entry name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException that carries its resource name.
        // Callers see which id the layout lacks at bind time, instead of a later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
