/*
 * Shows the items of a pick ticket as rows in a RecyclerView and turns taps on each row into
 * quantity edits or into detail, keypad and confirmation screens on the owning PickTicketFragment.
 * The adapter keeps two lists: the full list given to the constructor, and the list currently
 * bound, which ItemFilter replaces. The fields current and currentLastPicked hold the focused row
 * and the one focused before it; setCurrent updates both, and the confirmation and custom-field
 * checks compare them. Quantity changes end in setValueQtyPicked, which updates the item, spreads
 * the amount over its order lines, refreshes the views and, in force-no-skip mode, moves focus to
 * the next row.
 */
package com.nortevik.wms.adapter.pickTicket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.PickItemRowBinding;
import com.nortevik.wms.fragments.pickticket.PickTicketFragment;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Traking.Struct_TagTracking;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.utils.ExtensionsKt;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Most behaviour depends on flags read live from the fragment (WMSPickForceNoSkip,
 * forceNoSkipDone, WMSPickForceNoSkipAllowEdit, WMSPickForceNoSkipAllowAnyQty and others). Rows
 * therefore change only when they are rebound, not when a flag changes.
 */
public class ItemPickTicketAdapter extends RecyclerView.Adapter<ItemPickTicketAdapter.ViewHolder> implements Filterable {

    /**
     * Adapter position of the focused row, or -1 when no row has focus. In force-no-skip mode
     * before forceNoSkipDone, only this row gets the inline add/less controls and the highlighted
     * border.
     */
    public int current = -1;
    //Store the last position that was picked
    public int currentLastPicked = -1;
    /**
     * Rows actually bound and counted. At first this is the same list object as itemsBackup; each
     * filter pass replaces it with a new list.
     */
    public ArrayList<Struct_Item> items;
    Dialog dialog;
    Resources resources;
    Activity activity;
    Context context;
    PickTicketFragment pickTicketFragment;
    /**
     * Full list from the constructor. Filtering always reads from it, so an empty query brings
     * every row back.
     */
    private final ArrayList<Struct_Item> itemsBackup;
    Filter itemFilter;

    /**
     * Colours are resolved once here so that binding a row does not look them up again.
     */
    int whiteColor;
    int blueColor;
    int lightGreyColor;
    int greenColor;
    int redColor;
    int blueLightColor;
    int blueDarkColor;
    int yellowColor;
    int selectedColor;

    /**
     * Semibold font for the read-only "Qty Picked" label.
     */
    Typeface face;


    /**
     * Must run while the fragment is attached, because resources, context and activity are read
     * from it immediately.
     */
    public ItemPickTicketAdapter(ArrayList<Struct_Item> itemsBackup, PickTicketFragment pickTicketFragment) {
        this.itemsBackup = itemsBackup;
        this.items = this.itemsBackup;
        this.pickTicketFragment = pickTicketFragment;

        resources = pickTicketFragment.getResources();
        context = pickTicketFragment.getContext();
        activity = pickTicketFragment.getActivity();

        whiteColor = ResourcesCompat.getColor(resources, R.color.white, null);
        blueColor = ResourcesCompat.getColor(resources, R.color.mainBlueNortevik, null);
        lightGreyColor = ResourcesCompat.getColor(resources, R.color.mainLightGreyNortevik, null);
        greenColor = ResourcesCompat.getColor(resources, R.color.mainGreenDarkNortevik, null);
        redColor = ResourcesCompat.getColor(resources, R.color.mainRedNortevik, null);
        blueLightColor = ResourcesCompat.getColor(resources, R.color.blueLight, null);
        blueDarkColor = ResourcesCompat.getColor(resources, R.color.blueDark, null);
        yellowColor = ResourcesCompat.getColor(resources, R.color.colorWarning, null);
        selectedColor = ResourcesCompat.getColor(resources, R.color.light_grey_bg, null);

        //Resources.getFont is only available from API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            face = resources.getFont(R.font.montserrat_semibold);
        } else {
            // requireNonNull fails fast with an exception when the fragment has no context,
            // instead of passing null into the font lookup.
            face = ResourcesCompat.getFont(Objects.requireNonNull(context), R.font.montserrat_semibold);
        }

    }

    @NonNull
    @Override
    public ItemPickTicketAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        final PickItemRowBinding pickItemRowBinding = PickItemRowBinding.inflate(pickTicketFragment.getLayoutInflater(), parent, false);

        // When the ticket is finished, the quantity block is pinned to the bottom of the row. This
        // is decided only when the holder is created, so recycled rows keep whatever layout they
        // were created with.
        if (pickTicketFragment.pickTicketIsFinished) {
            final RelativeLayout.LayoutParams newLayoutParams = (RelativeLayout.LayoutParams) pickItemRowBinding.layoutQty.getLayoutParams();

            newLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            pickItemRowBinding.layoutQty.setLayoutParams(newLayoutParams);
        }

        // Base name size. onBindViewHolder may reduce it to 10 for long names.
        pickItemRowBinding.name.setTextSize(13);

        return new ItemPickTicketAdapter.ViewHolder(pickItemRowBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemPickTicketAdapter.ViewHolder holder, int position) {

        // The position comes from the holder rather than the bind argument. Most click handlers
        // below also re-read it when tapped, so they act on the row's position at tap time.
        final Struct_Item item = items.get(holder.getAdapterPosition());

        final boolean isFinished = pickTicketFragment.pickTicketSelected.WMSPickStatusId == Common.__statusPickTicketFinished;
        final boolean isVerified = pickTicketFragment.pickTicketSelected.WMSPickStatusId == Common.__statusPickTicketCommitted;

        holder.binding.itemId.setText(String.valueOf(item.itemCode));

        holder.binding.name.setText(item.itemName.trim());
        // post defers the check until the text has been laid out, when getLineCount is meaningful.
        // A name that wraps to three or more lines drops to 10sp.
        holder.binding.name.post(() -> {

            if (holder.binding.name.getLineCount() >= 3) {
                holder.binding.name.setTextSize(10);
            }
        });

        // In cases-and-units mode this label is later overwritten with a cases/units format.
        holder.binding.qty.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(item.qtyRequired)));

        holder.binding.itemLocationCode.setText(item.locationCode != null ? item.locationCode : "NA");

        holder.binding.UM.setText(item.unitTypeFormat);
        // unitTypeFormat must be non-null here. An empty unit hides the label.
        holder.binding.UM.setVisibility(item.unitTypeFormat.isEmpty() ? View.GONE : View.VISIBLE);

        holder.binding.upcCode.setText(String.format(Locale.getDefault(), "UPC: %s", item.upcCode));

        holder.binding.itemRandomWeight.setVisibility(item.isRandomWeight ? View.VISIBLE : View.GONE);

        holder.binding.itemNote.setVisibility(item.itemNote != null && !item.itemNote.isEmpty() ? View.VISIBLE : View.GONE);

        //Verificada
        if (isVerified) {
            holder.binding.qtyBy.setText(String.format(Locale.getDefault(), "Qty Picker: %s", AppMgr.decimalFormat.format(item.qtyPickedByPicker)));
            holder.binding.qtyBy.setVisibility(View.VISIBLE);
        } else {
            holder.binding.qtyBy.setVisibility(View.GONE);
        }

        // Inline editing is allowed only when add-quantity buttons are enabled, the ticket is not
        // finished, and the item is not a lot or multi-BIN item with more than one active tracking
        // line. For example, a lot item with 2 active lines gets disabled controls, so its
        // quantities must be edited elsewhere.
        boolean allowCasesAndUnits = pickTicketFragment.WMSPickEnableAddQtyButtons && !isFinished && !((item.hasLot || item.hasMultiBIN) && item.getNumberLinesTrackingActive() > 1);

        holder.binding.layoutQtyCasesAndUnits.setEnabled(allowCasesAndUnits);
        holder.binding.layoutQtyWeight.setEnabled(allowCasesAndUnits);
        holder.binding.qtyPicked.setEnabled(allowCasesAndUnits);
        holder.binding.addBtn.setEnabled(allowCasesAndUnits);
        holder.binding.lessBtn.setEnabled(allowCasesAndUnits);

        // The info icon, code, note and name all open the item detail through showDetailItem,
        // which applies the force-no-skip focus gate.
        holder.binding.iconInfoItem.setOnClickListener(view -> {
            AppMgr.disableView(view);
            showDetailItem(item, holder.getAdapterPosition());
        });

        holder.binding.itemId.setOnClickListener(view -> {
            AppMgr.disableView(view);
            showDetailItem(item, holder.getAdapterPosition());
        });

        holder.binding.itemNote.setOnClickListener(view -> {
            AppMgr.disableView(view);
            showDetailItem(item, holder.getAdapterPosition());
        });

        holder.binding.name.setOnClickListener(view -> {
            AppMgr.disableView(view);
            showDetailItem(item, holder.getAdapterPosition());
        });

        // The whole-row tap is wired only when the inline button list is hidden, so it does not
        // compete with the add/less buttons.
        if (!pickTicketFragment.WMSShowButtonList) {
            holder.binding.layoutPickTicket.setOnClickListener(view -> {
                AppMgr.disableView(view);
                showDetailItem(item, holder.getAdapterPosition());
            });
        }

        // Focuses the row and opens the random-weight detail without a specific tracking line (-1
        // and nulls).
        holder.binding.layoutQtyWeight.setOnClickListener(view -> {
            AppMgr.disableView(view);
            setCurrent(holder.getAdapterPosition());
            pickTicketFragment.showDetailRW(item, -1, null, null);
        });

        // Before force-no-skip is done, add works only on the focused row and just asks to confirm
        // the full required quantity. This check uses the position captured at bind time.
        // Afterwards, edits are blocked unless AllowEdit is set; otherwise the row takes focus and
        // goes through the previous-row confirmation.
        holder.binding.addBtn.setOnClickListener(view -> {
            if (pickTicketFragment.WMSPickForceNoSkip && !pickTicketFragment.forceNoSkipDone) {
                if (current == position) {
                    confirmQtyToPicked(item, item.qtyRequired);
                }
            } else {
                if (pickTicketFragment.WMSPickForceNoSkip && !pickTicketFragment.WMSPickForceNoSkipAllowEdit) {
                    return;
                }
                setCurrent(holder.getAdapterPosition());
                confirmPrevQtyPicked("add", item);
            }
        });

        // Mirrors the add handler, except that the confirmation proposes 0 instead of the required
        // quantity.
        holder.binding.lessBtn.setOnClickListener(view -> {

            if (pickTicketFragment.WMSPickForceNoSkip && !pickTicketFragment.forceNoSkipDone) {
                if (current == position) {
                    confirmQtyToPicked(item, 0);
                }
            } else {
                if (pickTicketFragment.WMSPickForceNoSkip && !pickTicketFragment.WMSPickForceNoSkipAllowEdit) {
                    return;
                }
                setCurrent(holder.getAdapterPosition());
                confirmPrevQtyPicked("less", item);
            }
        });

        // Tapping the quantity leads to keypad entry through the previous-row confirmation. While
        // force-no-skip is not done, the tap is ignored.
        holder.binding.qtyPicked.setOnClickListener(view -> {
            if (pickTicketFragment.WMSPickForceNoSkip && !pickTicketFragment.forceNoSkipDone) {
                return;
            }

            if (pickTicketFragment.WMSPickForceNoSkip && !pickTicketFragment.WMSPickForceNoSkipAllowEdit) {
                return;
            }

            setCurrent(holder.getAdapterPosition());
            confirmPrevQtyPicked("keyboard", item);
        });

        holder.binding.layoutQtyCasesAndUnits.setOnClickListener(view -> {

            if (pickTicketFragment.WMSPickForceNoSkip && !pickTicketFragment.forceNoSkipDone) {
                return;
            }

            if (pickTicketFragment.WMSPickForceNoSkip && !pickTicketFragment.WMSPickForceNoSkipAllowEdit) {
                return;
            }

            setCurrent(holder.getAdapterPosition());
            confirmPrevQtyPicked("keyboard", item);
        });


        // Toggles isPicking and rebinds this row, which drives its background colour and, on
        // verified tickets, the check indicator.
        holder.binding.itemTagLayout.setOnClickListener(view -> {
            AppMgr.disableView(view);
            item.isPicking ^= true;
            notifyItemChanged(holder.getAdapterPosition());
        });


        // First active tracking line, or null when there is none. It is captured at bind time and
        // used by the single-line handlers and the cases/units display.
        final Struct_TagTracking firstItemTracking = item.getFirstLinesTrackingActive();

        // Lot and multi-BIN items replace the listeners set above. With no active line, add and
        // quantity taps first create a tracking line copied from the first cTagTracking template.
        // The less button keeps the generic handler.
        if (item.hasMultiBIN || item.hasLot) {
            if (item.getNumberLinesTrackingActive() == 0) {

                holder.binding.addBtn.setOnClickListener(view -> {

                    // The confirm path is taken when force-no-skip is on and not all of these
                    // hold: done, any quantity allowed or item added, and edit allowed. For
                    // example, with done true, AllowAnyQty false and isAdded false, the tap only
                    // offers to confirm the required quantity.
                    if (pickTicketFragment.WMSPickForceNoSkip && !(pickTicketFragment.forceNoSkipDone && (pickTicketFragment.WMSPickForceNoSkipAllowAnyQty || item.isAdded) && pickTicketFragment.WMSPickForceNoSkipAllowEdit)) {
                        confirmQtyToPicked(item, item.qtyRequired);
                    } else {
                        // Without a template in cTagTracking, the tap does nothing.
                        if (item.cTagTracking.size() > 0) {
                            Struct_TagTracking newItemTracking = new Struct_TagTracking();
                            ExtensionsKt.getCopyItemTracking(item.cTagTracking.get(0), newItemTracking);
                            item.itemLinesTracking.add(newItemTracking);
                            // Adds one to the first active line, then the fragment recalculates
                            // the item total from its lines and refreshes the open detail.
                            item.getFirstLinesTrackingActive().quantityPicked += 1;
                            pickTicketFragment.itemTrackingSelected = item.getFirstLinesTrackingActive();
                            pickTicketFragment.recalculateTotalPickedQty(item);
                            pickTicketFragment.refreshQtyPicketDetailItem(item);
                        }
                    }
                });

                holder.binding.qtyPicked.setOnClickListener(view -> {

                    // Because && binds tighter than ||, this reads as: not forcing, or (done and
                    // (any quantity allowed or item added) and edit allowed). That is the exact
                    // opposite of the confirm test on the add button.
                    if (!pickTicketFragment.WMSPickForceNoSkip || pickTicketFragment.forceNoSkipDone && (pickTicketFragment.WMSPickForceNoSkipAllowAnyQty || item.isAdded) && pickTicketFragment.WMSPickForceNoSkipAllowEdit) {
                        if (item.cTagTracking.size() > 0) {
                            Struct_TagTracking newItemTracking = new Struct_TagTracking();
                            ExtensionsKt.getCopyItemTracking(item.cTagTracking.get(0), newItemTracking);
                            item.itemLinesTracking.add(newItemTracking);
                            pickTicketFragment.itemTrackingSelected = item.getFirstLinesTrackingActive();
                            pickTicketFragment.showKeypadItem(item);
                        }
                    }
                });

                holder.binding.layoutQtyCasesAndUnits.setOnClickListener(view -> {
                    if (!pickTicketFragment.WMSPickForceNoSkip || pickTicketFragment.forceNoSkipDone && (pickTicketFragment.WMSPickForceNoSkipAllowAnyQty || item.isAdded) && pickTicketFragment.WMSPickForceNoSkipAllowEdit) {
                        if (item.cTagTracking.size() > 0) {
                            Struct_TagTracking newItemTracking = new Struct_TagTracking();
                            ExtensionsKt.getCopyItemTracking(item.cTagTracking.get(0), newItemTracking);
                            item.itemLinesTracking.add(newItemTracking);
                            pickTicketFragment.itemTrackingSelected = item.getFirstLinesTrackingActive();
                            pickTicketFragment.showKeypadItem(item);

                        }
                    }
                });
            } else if (item.getNumberLinesTrackingActive() == 1) {

                holder.binding.addBtn.setOnClickListener(view -> {
                    if (pickTicketFragment.WMSPickForceNoSkip && !(pickTicketFragment.forceNoSkipDone && (pickTicketFragment.WMSPickForceNoSkipAllowAnyQty || item.isAdded) && pickTicketFragment.WMSPickForceNoSkipAllowEdit)) {
                        confirmQtyToPicked(item, item.qtyRequired);
                    } else {
                        pickTicketFragment.setQuantityTracking(item, firstItemTracking, "add", 0);
                    }
                });

                holder.binding.lessBtn.setOnClickListener(view -> {
                    if (pickTicketFragment.WMSPickForceNoSkip && !(pickTicketFragment.forceNoSkipDone && (pickTicketFragment.WMSPickForceNoSkipAllowAnyQty || item.isAdded) && pickTicketFragment.WMSPickForceNoSkipAllowEdit)) {
                        confirmQtyToPicked(item, 0);
                    } else {
                        pickTicketFragment.setQuantityTracking(item, firstItemTracking, "less", 0);
                    }
                });

                holder.binding.qtyPicked.setOnClickListener(view -> {
                    if (!pickTicketFragment.WMSPickForceNoSkip || pickTicketFragment.forceNoSkipDone && (pickTicketFragment.WMSPickForceNoSkipAllowAnyQty || item.isAdded) && pickTicketFragment.WMSPickForceNoSkipAllowEdit) {
                        pickTicketFragment.itemTrackingSelected = item.getFirstLinesTrackingActive();
                        pickTicketFragment.showKeypadItem(item);
                    }
                });

                holder.binding.layoutQtyCasesAndUnits.setOnClickListener(view -> {
                    if (!pickTicketFragment.WMSPickForceNoSkip || pickTicketFragment.forceNoSkipDone && (pickTicketFragment.WMSPickForceNoSkipAllowAnyQty || item.isAdded) && pickTicketFragment.WMSPickForceNoSkipAllowEdit) {
                        pickTicketFragment.itemTrackingSelected = item.getFirstLinesTrackingActive();
                        pickTicketFragment.showKeypadItem(item);
                    }
                });
            }
        }


        // After force-no-skip is complete, or when it was never active, the UPC is shown and one
        // of three quantity layouts is chosen.
        if (pickTicketFragment.forceNoSkipDone) {

            holder.binding.upcCode.setVisibility(View.VISIBLE);

            // The layout is picked only when not forcing or when any quantity is allowed.
            // Otherwise the three layout visibilities are set only by the read-only branch further
            // down.
            if (!pickTicketFragment.WMSPickForceNoSkip || pickTicketFragment.forceNoSkipDone && pickTicketFragment.WMSPickForceNoSkipAllowAnyQty) {

                // Random-weight items show the picked count and total weight. The tint is grey at
                // 0, green when picked equals required, and red otherwise; for example, required 5
                // and picked 3 gives red.
                if (pickTicketFragment.WMSEnablePickWithWeight && item.isRandomWeight) {

                    holder.binding.layoutQty.setVisibility(View.GONE);
                    holder.binding.layoutQtyWeight.setVisibility(View.VISIBLE);
                    holder.binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);

                    holder.binding.qtyPickedRW.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.decimalFormat.format(item.qtyPicked)));
                    holder.binding.qtyPickedWeightRW.setText(String.format(Locale.getDefault(), "%s Lb", AppMgr.decimalFormat.format(item.getWeightRandomWeightByTracking(-1, -1))));

                    final int colorWeight = item.qtyPicked == 0 ? lightGreyColor : item.qtyPicked == item.qtyRequired ? greenColor : redColor;
                    holder.binding.layoutAddWeight.setBackgroundTintList(ColorStateList.valueOf(colorWeight));

                } else if (pickTicketFragment.WMSEnableKeyPadCasesAndUnits && item.packSize > 1 && (item.umOfQtyRequired.ratio == 1 || (firstItemTracking != null && firstItemTracking.um.ratio == 1))) {
                    holder.binding.layoutQty.setVisibility(View.GONE);
                    holder.binding.layoutQtyWeight.setVisibility(View.GONE);
                    holder.binding.layoutQtyCasesAndUnits.setVisibility(View.VISIBLE);

                    if (firstItemTracking != null) {
                        holder.binding.qtyValueCase.setText(AppMgr.decimalFormat.format(firstItemTracking.getQtyCases()));
                        holder.binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(firstItemTracking.getQtyUnits(item.packSize)));
                    } else {
                        holder.binding.qtyValueCase.setText(AppMgr.decimalFormat.format(item.getQtyCases()));
                        holder.binding.qtyValueUnit.setText(AppMgr.decimalFormat.format(item.getQtyUnits()));
                    }

                    holder.binding.qty.setText(String.format(Locale.getDefault(), "Qty: %s", AppMgr.BVFormatStock(item.qtyRequired, item.packSize)));
                } else {
                    holder.binding.layoutQty.setVisibility(View.VISIBLE);
                    holder.binding.layoutQtyWeight.setVisibility(View.GONE);
                    holder.binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
                }
            }

            // Inline add/less controls appear only for an unfinished ticket with at most one
            // active tracking line and the button list shown. Every other case gets a read-only
            // label, green when picked equals required and red otherwise, and the standard layout
            // is forced.
            if (!isFinished && item.getNumberLinesTrackingActive() <= 1 && pickTicketFragment.WMSShowButtonList) {
                holder.binding.qtyPicked.setEnabled(allowCasesAndUnits);
                holder.binding.qtyPicked.setTextSize(16);
                holder.binding.qtyPicked.setGravity(Gravity.CENTER);
                holder.binding.qtyPicked.setText(AppMgr.decimalFormat.format(item.qtyPicked));
                holder.binding.addBtn.setVisibility(View.VISIBLE);
                holder.binding.lessBtn.setVisibility(View.VISIBLE);

                setAppearanceQuantity(item, holder.binding.addBtn, holder.binding.lessBtn, holder.binding.qtyPicked);

            } else {
                holder.binding.qtyPicked.setTextColor(item.qtyRequired == item.qtyPicked ? greenColor : redColor);
                holder.binding.qtyPicked.setTypeface(face);
                holder.binding.qtyPicked.setTextSize(13);
                holder.binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(item.qtyPicked)));
                holder.binding.qtyPicked.setGravity(Gravity.END);
                holder.binding.qtyPicked.setEnabled(false);
                holder.binding.addBtn.setVisibility(View.GONE);
                holder.binding.lessBtn.setVisibility(View.GONE);

                holder.binding.layoutQty.setVisibility(View.VISIBLE);
                holder.binding.layoutQtyCasesAndUnits.setVisibility(View.GONE);
                holder.binding.layoutQtyWeight.setVisibility(View.GONE);
            }

        } else {

            // While force-no-skip is pending, only the focused row gets the editable controls;
            // every other row shows the read-only picked label. The UPC stays hidden until the
            // pass is done.
            if (current != position) {

                holder.binding.qtyPicked.setTextColor(item.qtyRequired == item.qtyPicked ? greenColor : redColor);
                holder.binding.qtyPicked.setTypeface(face);
                holder.binding.qtyPicked.setTextSize(13);
                holder.binding.qtyPicked.setText(String.format(Locale.getDefault(), "Qty Picked: %s", AppMgr.decimalFormat.format(item.qtyPicked)));
                holder.binding.qtyPicked.setGravity(Gravity.END);
                holder.binding.qtyPicked.setEnabled(false);
                holder.binding.addBtn.setVisibility(View.GONE);
                holder.binding.lessBtn.setVisibility(View.GONE);

            } else {
                holder.binding.qtyPicked.setEnabled(allowCasesAndUnits);
                holder.binding.qtyPicked.setTextSize(16);
                holder.binding.qtyPicked.setGravity(Gravity.CENTER);
                holder.binding.qtyPicked.setText(AppMgr.decimalFormat.format(item.qtyPicked));
                holder.binding.addBtn.setVisibility(View.VISIBLE);
                holder.binding.lessBtn.setVisibility(View.VISIBLE);

                setAppearanceQuantity(item, holder.binding.addBtn, holder.binding.lessBtn, holder.binding.qtyPicked);

            }

            holder.binding.upcCode.setVisibility(View.GONE);
        }


        // The border drawable marks the focused row only during a pending force-no-skip pass.
        // Otherwise any old drawable is cleared with 0 before the row is painted grey-selected or
        // white according to isPicking.
        if (current == holder.getAdapterPosition() && pickTicketFragment.WMSPickForceNoSkip && !pickTicketFragment.forceNoSkipDone) {
            holder.binding.layoutPickTicket.setBackgroundResource(R.drawable.border_item_picked);
        } else {
            holder.binding.layoutPickTicket.setBackgroundResource(0);

            holder.binding.layoutPickTicket.setBackgroundColor(item.isPicking ? selectedColor : whiteColor);
        }


        // On committed (verified) tickets, the indicator shows a green card with a check for items
        // marked isPicking, and a grey card with an unchecked icon for the rest.
        if (isVerified) {
            holder.binding.layoutIndicatorChecked.setVisibility(View.VISIBLE);

            if (item.isPicking) {
                holder.binding.itemTagLayout.setCardBackgroundColor(ColorStateList.valueOf(greenColor));
                holder.binding.ivIndicatorChecked.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.check, null));
            } else {
                holder.binding.itemTagLayout.setCardBackgroundColor(ColorStateList.valueOf(lightGreyColor));
                holder.binding.ivIndicatorChecked.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_unchecked, null));
            }
        } else {
            holder.binding.layoutIndicatorChecked.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not the backup.
        return items.size();
    }

    /**
     * Holds the generated row binding so that binding reaches views without lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        PickItemRowBinding binding;

        ViewHolder(@NonNull PickItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Opens the detail only when force-no-skip is off, already done, or the tapped row is the
     * focused one. For example, while forcing with current 2, tapping row 4 does nothing. When the
     * detail opens, the row also takes focus.
     */
    public void showDetailItem(Struct_Item item, int position) {
        if (!pickTicketFragment.WMSPickForceNoSkip || pickTicketFragment.forceNoSkipDone || (current == position && !pickTicketFragment.forceNoSkipDone)) {
            setCurrent(position);
            pickTicketFragment.showDetailItem(item, position);
        }
    }

    @Override
    public Filter getFilter() {

        // Created on first request and then reused, so consecutive filter calls share one
        // instance.
        if (itemFilter == null) {
            itemFilter = new ItemFilter();
        }

        return itemFilter;
    }

    /**
     * Indexes the filtered list, so the index must be a bound adapter position.
     */
    public Struct_Item getPickItem(int index) {
        return items.get(index);
    }

    /**
     * Applies "add", "less" or "keyboard" to the item's picked quantity. It first marks the item
     * and every order line in its detail as picking.
     */
    public void setValueQtyPicked(Struct_Item item, String hOperation, double keypadValueReceived) {

        item.isPicking = true;

        AppMgr.CommAppMgr().HideAlertMessage();

        if (item.detail != null)
            for (Struct_Order itemTicket : item.detail)
                itemTicket.IsPicking = true;

        switch (hOperation) {
            case "add":

                // The warning appears only when the item was at or below the required quantity
                // before this step. For example, with required 5, going from picked 5 to 6 warns,
                // but going from 6 to 7 does not. The step is then refused unless extra quantity
                // is allowed or the item was added; the refused path rebinds the row and detail.
                if (item.qtyPicked + 1 > item.qtyRequired) {
                    if (item.qtyPicked + 1 <= item.qtyRequired + 1 && (item.qtyPicked + 1 > item.qtyRequired)) {
                        //quantity limit exceeded
                        showMessageLimitExceeded();
                    }

                    if (!pickTicketFragment.WMSAllowPickExtraQty && !item.isAdded) {
                        notifyItemChanged(current);
                        pickTicketFragment.refreshQtyPicketDetailItem(item);
                        return;
                    }
                }

                item.qtyPicked += 1;
                recalculateQtyTicket(item);

                break;

            case "less":

                // Picked never goes below zero. At 0 nothing changes, but the row is still
                // refreshed and skipItem still runs.
                if (item.qtyPicked - 1.0 >= 0) {
                    item.qtyPicked -= 1;
                    recalculateQtyTicket(item);
                }
                break;

            case "keyboard":

                // Negative keypad values are ignored. A value above required (say 12 of 10) always
                // warns, and it is refused unless extra quantity is allowed or the item was added.
                if (keypadValueReceived >= 0) {

                    if (keypadValueReceived > item.qtyRequired) {
                        //quantity limit exceeded
                        showMessageLimitExceeded();
                        if (!pickTicketFragment.WMSAllowPickExtraQty && !item.isAdded) {
                            notifyItemChanged(current);
                            pickTicketFragment.refreshQtyPicketDetailItem(item);
                            return;
                        }
                    }

                    item.qtyPicked = keypadValueReceived;
                    recalculateQtyTicket(item);
                }
                break;
        }
        // Refreshes the focused row rather than the item's own position, so the item is expected
        // to be the focused one.
        notifyItemChanged(current);

        pickTicketFragment.refreshQtyPicketDetailItem(item);
        skipItem();
    }

    /**
     * During a pending force-no-skip pass, focus moves to the next row, or stays on the last row.
     * The list scrolls there, and every row is rebound because both the old and the new focus row
     * change appearance.
     */
    public void skipItem() {
        if (pickTicketFragment.WMSPickForceNoSkip && !pickTicketFragment.forceNoSkipDone) {

            if (current < getItemCount() - 1)
                current++;

            pickTicketFragment.scrollToCenter(current);
            notifyDataSetChanged();
        }
    }

    /**
     * Closes any open dialog first so that the single dialog field always refers to the one on
     * screen. The false sound flag pairs with the warning.
     */
    private void showMessageLimitExceeded() {

        hideDialog();
        dialog = AppMgr.renderNewDialogOk(pickTicketFragment.requireContext(), pickTicketFragment.getString(R.string.alert), pickTicketFragment.getString(R.string.limitExceeded), pickTicketFragment.getString(R.string.wmsGreaterAlert), "WARNING");
        dialog.setOnDismissListener(di -> pickTicketFragment.hideKeBoard());
        dialog.show();

        AppMgr.CommAppMgr().PlaySoundS(false, pickTicketFragment.getContext());

    }

    /**
     * Callers set the tapped row as current before calling this, so currentLastPicked is the row
     * that had focus before it.
     */
    public void confirmPrevQtyPicked(String action, Struct_Item item) {

        // Null when no row had focus before.
        Struct_Item pickItem = currentLastPicked != -1 ? items.get(currentLastPicked) : null;

        //Validate that response of last item with custom attribute for item is done
        if (hasPendingCustomFieldData(current)) return;

        // Prompts only when the setting is on, focus has moved to another row, and that previous
        // row's picked differs from its required quantity. For example, row 1 with 2 of 4 picked,
        // then a tap on row 3, asks about row 1's quantity 2. Yes carries on with the tapped row.
        if (pickTicketFragment.WMSConfirmPrevPickedQty && current != currentLastPicked && pickItem != null && pickItem.qtyRequired != pickItem.qtyPicked) {

            hideDialog();
            dialog = AppMgr.renderNewDialogPositiveNegative(context, context.getString(R.string.warning), resources.getString(R.string.confirm), String.format(Locale.getDefault(), resources.getString(R.string.assignQuantity), pickItem.itemName, AppMgr.decimalFormat.format(pickItem.qtyPicked)), "WARNING");
            dialog.setOnDismissListener(di -> pickTicketFragment.hideKeBoard());

            Button btnYes = dialog.findViewById(R.id.btnYes);


            btnYes.setOnClickListener(view -> {
                dialog.dismiss();
                operations(current, item, action);
            });

            Button btnNo = dialog.findViewById(R.id.btnCancel);

            btnNo.setOnClickListener(view -> {

                // No returns to the previous row, paginating in full-screen mode or scrolling the
                // list otherwise.
                if (pickTicketFragment.binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE) {
                    pickTicketFragment.actionPaginate(currentLastPicked);
                } else {
                    pickTicketFragment.binding.recyclerTicket.scrollToPosition(currentLastPicked);
                    // This swaps focus: the previous row becomes current and the tapped row
                    // becomes currentLastPicked.
                    setCurrent(currentLastPicked);
                }

                dialog.dismiss();
            });

            dialog.show();
        } else {
            operations(current, item, action);
        }
    }

    /**
     * Returns true, stopping the caller, when the previously focused row's custom field group 1
     * data fails validation. In that case its detail and custom field form are reopened. The
     * parameter shadows the field of the same name.
     */
    public boolean hasPendingCustomFieldData(int current) {

        if (currentLastPicked != -1 && current != currentLastPicked) {

            if (!pickTicketFragment.validCustomFieldGroup1Data(getPickItem(currentLastPicked), true)) {

                // showDetailItem calls setCurrent, so focus moves back to the row with pending
                // data.
                showDetailItem(getPickItem(currentLastPicked), currentLastPicked);
                pickTicketFragment.renderCustomFieldGroup1(pickTicketFragment.pickItemSelected, true);

                return true;
            }
        }

        return false;
    }

    /**
     * On Yes, lot and multi-BIN items are auto-picked by the fragment. Other items have the exact
     * quantity set through the keyboard path, which applies the limit check and skipItem.
     */
    public void confirmQtyToPicked(Struct_Item item, double qtyAssign) {
        hideDialog();
        dialog = AppMgr.renderNewDialogPositiveNegative(context, context.getString(R.string.warning), context.getString(R.string.confirm), String.format(Locale.getDefault(), "%s. %s ?", item.itemName, AppMgr.decimalFormat.format(qtyAssign)), "WARNING");

        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(view -> {

            if (item.hasLot || item.hasMultiBIN) {
                pickTicketFragment.autoPickWithLots(item, qtyAssign);
            } else {
                setValueQtyPicked(item, "keyboard", qtyAssign);
            }

            dialog.cancel();
        });

        dialog.setOnDismissListener(di -> pickTicketFragment.hideKeBoard());
        dialog.show();
    }

    /**
     * Does nothing unless a dialog exists and is showing.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog.dismiss();
        }
    }

    /**
     * Focuses the row first. When any quantity is allowed or the item was added, random-weight
     * items open the detail, keyboard opens the keypad, and add/less change the count by one.
     * Otherwise add asks to confirm the required quantity, less asks to confirm 0, and keyboard
     * does nothing.
     */
    public void operations(int position, Struct_Item item, String operation) {

        setCurrent(position);

        if (pickTicketFragment.WMSPickForceNoSkipAllowAnyQty || item.isAdded) {

            if (item.isRandomWeight && pickTicketFragment.WMSEnablePickWithWeight) {
                pickTicketFragment.showDetailItem(item, position);
            } else {
                if (operation.equals("keyboard"))
                    pickTicketFragment.showKeypadItem(item);
                else
                    setValueQtyPicked(item, operation, 0);
            }
        } else {
            switch (operation) {
                case "add":
                    confirmQtyToPicked(item, item.qtyRequired);
                    break;
                case "less":
                    confirmQtyToPicked(item, 0);
                    break;
                case "keyboard":
                    break;
            }
        }
    }

    /**
     * Spreads item.qtyPicked over the order lines in proportion to each line's quantity, rounded
     * down, and hands out the remainder afterwards. For example, with required 10, picked 7 and
     * lines of 4 and 6, the lines get 2 and 4, then the remaining 1 goes to the first line, giving
     * 3 and 4.
     */
    public void recalculateQtyTicket(Struct_Item item) {

        item.isPicking = true;

        if (item.detail != null && item.detail.size() > 0) {

            //reset qty picked;
            for (Struct_Order itemPickTicket : item.detail)
                itemPickTicket.quantityPicked = 0;

            double qtyForDistribute = item.qtyPicked;

            for (Struct_Order itemTicket : item.detail) {

                itemTicket.IsPicking = true;

                if (qtyForDistribute > 0) {

                    // With required 0 there is no ratio, so an equal floor share is used. For
                    // example, picked 5 over 2 lines gives 2 each, leaving 1 for the surplus step.
                    double qtyValue = (item.qtyRequired > 0) ? Math.floor(item.qtyPicked * itemTicket.quantity / item.qtyRequired) : Math.floor(item.qtyPicked / item.detail.size());
                    itemTicket.quantityPicked += qtyValue;
                    qtyForDistribute -= qtyValue;
                }
            }

            if (qtyForDistribute > 0) {
                // Passes the amount already assigned, not the remainder.
                addSurplusQtyTicketOrders(item, (item.qtyPicked - qtyForDistribute));
            }

            if (pickTicketFragment.orderPickTicketAdapter != null) {
                pickTicketFragment.orderPickTicketAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * qtyForDistribute is the amount already assigned. Each pass walks the lines from the first,
     * giving each one unit, or the fractional rest when at most one is left, until the total
     * reaches picked. If the lines run out first, it recurses for another pass. For example, 2.5
     * left over 2 lines gives +1, +1, then +0.5 to the first line.
     */
    private void addSurplusQtyTicketOrders(Struct_Item item, double qtyForDistribute) {

        for (Struct_Order itemTicket : item.detail) {

            if (!(qtyForDistribute < item.qtyPicked)) {
                break;
            }

            if ((item.qtyPicked - qtyForDistribute) > 1) {
                itemTicket.quantityPicked += 1;
                qtyForDistribute++;
            } else {
                itemTicket.quantityPicked += (item.qtyPicked - qtyForDistribute);
                qtyForDistribute += (item.qtyPicked - qtyForDistribute);
            }
        }

        if (qtyForDistribute < item.qtyPicked) {
            addSurplusQtyTicketOrders(item, qtyForDistribute);
        } else {

            if (pickTicketFragment.orderPickTicketAdapter != null) {
                pickTicketFragment.orderPickTicketAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Grey buttons and text when nothing is picked, green buttons when picked equals required, and
     * red otherwise. The quantity text turns blue once it is above zero.
     */
    public void setAppearanceQuantity(Struct_Item item, Button btnAdd, Button btnLess, TextView qtyValue) {

        if (item.qtyPicked == 0) {
            btnAdd.setBackgroundResource(R.drawable.btn_circle_default);
            btnLess.setBackgroundResource(R.drawable.btn_circle_default);

            btnAdd.setTextColor(lightGreyColor);
            btnLess.setTextColor(lightGreyColor);
            qtyValue.setTextColor(lightGreyColor);

        } else if (item.qtyPicked == item.qtyRequired) {
            btnAdd.setBackgroundResource(R.drawable.btn_circle_green);
            btnLess.setBackgroundResource(R.drawable.btn_circle_green);

            btnAdd.setTextColor(whiteColor);
            btnLess.setTextColor(whiteColor);

            qtyValue.setTextColor(blueColor);

        } else {
            btnAdd.setBackgroundResource(R.drawable.btn_circle_red);
            btnLess.setBackgroundResource(R.drawable.btn_circle_red);

            btnAdd.setTextColor(whiteColor);
            btnLess.setTextColor(whiteColor);

            qtyValue.setTextColor(blueColor);
        }
    }

    /**
     * Every focus change should pass through here so that the previous focus is kept for
     * confirmPrevQtyPicked and hasPendingCustomFieldData. The filter publish step is the one place
     * that resets both fields directly.
     */
    public void setCurrent(int current) {
        currentLastPicked = this.current;
        this.current = current;
    }

    /**
     * Filters the backup list by name or code, or by UPC while scanning, and republishes the
     * result as the bound list.
     */
    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            // The constraint must be non-null. Matching ignores case and surrounding spaces.
            String filterString = charSequence.toString().trim().toLowerCase();
            FilterResults filterResults = new FilterResults();
            final ArrayList<Struct_Item> list = itemsBackup;

            ArrayList<Struct_Item> listFilter = new ArrayList<>();

            for (Struct_Item item : list) {

                boolean resultFilter = true;

                if (!filterString.isEmpty()) {

                    // Without scanning, the query matches a substring of the name or code. While
                    // scanning, it must equal the trimmed UPC or appear in upcCodes. An empty
                    // query keeps every row, except during a scan search, when it keeps none.
                    if (!pickTicketFragment.isScanActive) {
                        resultFilter = item.itemName.trim().toLowerCase().contains(filterString) || item.itemCode.trim().toLowerCase().contains(filterString);
                    } else {
                        resultFilter = item.upcCode != null && item.upcCode.trim().toLowerCase().equals(filterString) || item.upcCodes.contains(filterString);
                    }
                } else {
                    if (pickTicketFragment.isScanActive)
                        resultFilter = !pickTicketFragment.isSearchScan;
                }

                if (resultFilter) {
                    listFilter.add(item);
                }
            }

            filterResults.values = listFilter;
            filterResults.count = listFilter.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Both focus fields are reset directly because positions in the old list mean nothing
            // in the new one.
            items = (ArrayList) results.values;
            current = -1;

            currentLastPicked = -1;

            // After a scan search, the first match takes focus, is shown in full-screen mode, and
            // opens the keypad when editing is possible. A success or failure sound plays, then
            // the camera scanner resumes.
            if (pickTicketFragment.isScanActive && pickTicketFragment.isSearchScan) {
                if (items.size() > 0) {

                    setCurrent(0);

                    if (pickTicketFragment.binding.layoutInfoFullScreen.getVisibility() == View.VISIBLE)
                        pickTicketFragment.actionPaginate(0);

                    if (!pickTicketFragment.pickTicketIsFinished && pickTicketFragment.WMSPickEnableAddQtyButtons) {
                        pickTicketFragment.showKeypadItem(items.get(0));
                    }

                    AppMgr.CommAppMgr().PlaySoundS(true, context);

                } else {
                    AppMgr.CommAppMgr().PlaySoundS(false, context);
                }

                pickTicketFragment.resumeCameraScanner();
            }

            // Shows the empty-state text when no rows remain.
            pickTicketFragment.binding.textEmpty.setVisibility(items.size() <= 0 ? View.VISIBLE : View.GONE);

            // Clears the scan-search flag so that the next filter pass is treated as a normal
            // search.
            pickTicketFragment.isSearchScan = false;

            notifyDataSetChanged();
        }
    }
}
