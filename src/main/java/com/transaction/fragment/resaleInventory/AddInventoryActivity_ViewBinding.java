/*
 * Connects each view field of AddInventoryActivity to the view with the matching id under a root
 * view, and clears those fields again on unbind. The constructor looks up every field at once, so
 * the layout must already contain all the ids. unbind may run only once; after that the binding
 * holds no activity.
 */
package com.transaction.fragment.resaleInventory;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.R;

/**
 * Holds only the activity reference; every view reference lives in the activity's own fields.
 */
public class AddInventoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that it has already
   * run.
   */
  private AddInventoryActivity target;

  /**
   * Uses the window's decor view as the root, so it must be called after the activity's content
   * view is set, or the lookups below fail.
   */
  public AddInventoryActivity_ViewBinding(AddInventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, which lets the same lookups run against a view other than the window.
   */
  public AddInventoryActivity_ViewBinding(AddInventoryActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an IllegalStateException if the id is absent or the
    // view is not of the given class; the quoted text names the field in that message.
    target.rootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.rootConstraintLayout, "field 'rootConstraintLayout'", ConstraintLayout.class);
    target.inputLayoutOwnerName = Utils.findRequiredViewAsType(source, R.id.inputLayoutOwnerName, "field 'inputLayoutOwnerName'", TextInputLayout.class);
    target.inputLayoutOwnerMobile = Utils.findRequiredViewAsType(source, R.id.inputLayoutOwnerMobile, "field 'inputLayoutOwnerMobile'", TextInputLayout.class);
    target.inputLayoutOwnerEmail = Utils.findRequiredViewAsType(source, R.id.inputLayoutOwnerEmail, "field 'inputLayoutOwnerEmail'", TextInputLayout.class);
    target.edtOwnerName = Utils.findRequiredViewAsType(source, R.id.edtOwnerName, "field 'edtOwnerName'", EditText.class);
    target.edtOwnerMobile = Utils.findRequiredViewAsType(source, R.id.edtOwnerMobile, "field 'edtOwnerMobile'", EditText.class);
    target.edtOwnerEmail = Utils.findRequiredViewAsType(source, R.id.edtOwnerEmail, "field 'edtOwnerEmail'", EditText.class);
    target.edtSuperArea = Utils.findRequiredViewAsType(source, R.id.edtSuperArea, "field 'edtSuperArea'", EditText.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edtPrice, "field 'edtPrice'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.autoTxtProjectName = Utils.findRequiredViewAsType(source, R.id.autoTxtProjectName, "field 'autoTxtProjectName'", AutoCompleteTextView.class);
    target.autoSelectLocality = Utils.findRequiredViewAsType(source, R.id.autoSelectLocality, "field 'autoSelectLocality'", AutoCompleteTextView.class);
    target.spnrPropertyFor = Utils.findRequiredViewAsType(source, R.id.spnrPropertyFor, "field 'spnrPropertyFor'", MaterialSpinner.class);
    target.spnrPropertyType = Utils.findRequiredViewAsType(source, R.id.spnrPropertyType, "field 'spnrPropertyType'", MaterialSpinner.class);
    target.spnrPropertyTypeOption = Utils.findRequiredViewAsType(source, R.id.spnrPropertyTypeOption, "field 'spnrPropertyTypeOption'", MaterialSpinner.class);
    target.spnrPropertyCity = Utils.findRequiredViewAsType(source, R.id.spnrPropertyCity, "field 'spnrPropertyCity'", MaterialSpinner.class);
    target.spnrSuperArea = Utils.findRequiredViewAsType(source, R.id.spnrSuperArea, "field 'spnrSuperArea'", MaterialSpinner.class);
    target.linSubmitBtn = Utils.findRequiredViewAsType(source, R.id.linSubmitBtn, "field 'linSubmitBtn'", LinearLayout.class);
    target.txtClose = Utils.findRequiredViewAsType(source, R.id.txtClose, "field 'txtClose'", TextView.class);
    target.imgAddInventory = Utils.findRequiredViewAsType(source, R.id.imgAddInventory, "field 'imgAddInventory'", ImageView.class);
    // Three ids here differ from their field names: select_image, num_select_image and
    // image_view_grid feed selectImage, numSelectedImage and imageViewGrid. Renaming either side
    // means editing these lines.
    target.selectImage = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'selectImage'", TextView.class);
    target.numSelectedImage = Utils.findRequiredViewAsType(source, R.id.num_select_image, "field 'numSelectedImage'", TextView.class);
    target.imageViewGrid = Utils.findRequiredViewAsType(source, R.id.image_view_grid, "field 'imageViewGrid'", GridView.class);
    target.recyclerImageview = Utils.findRequiredViewAsType(source, R.id.recyclerImageview, "field 'recyclerImageview'", RecyclerView.class);
    target.chb_tc = Utils.findRequiredViewAsType(source, R.id.chb_tc, "field 'chb_tc'", CheckBox.class);
    target.tv_terms_conditions = Utils.findRequiredViewAsType(source, R.id.tv_terms_conditions, "field 'tv_terms_conditions'", TextView.class);
  }

  @Override
  public void unbind() {
    AddInventoryActivity target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Nulls every field set in the constructor, so the activity stops referring to these views;
    // any later use of them sees null.
    target.rootConstraintLayout = null;
    target.inputLayoutOwnerName = null;
    target.inputLayoutOwnerMobile = null;
    target.inputLayoutOwnerEmail = null;
    target.edtOwnerName = null;
    target.edtOwnerMobile = null;
    target.edtOwnerEmail = null;
    target.edtSuperArea = null;
    target.edtPrice = null;
    target.edtAddress = null;
    target.autoTxtProjectName = null;
    target.autoSelectLocality = null;
    target.spnrPropertyFor = null;
    target.spnrPropertyType = null;
    target.spnrPropertyTypeOption = null;
    target.spnrPropertyCity = null;
    target.spnrSuperArea = null;
    target.linSubmitBtn = null;
    target.txtClose = null;
    target.imgAddInventory = null;
    target.selectImage = null;
    target.numSelectedImage = null;
    target.imageViewGrid = null;
    target.recyclerImageview = null;
    target.chb_tc = null;
    target.tv_terms_conditions = null;
  }
}
