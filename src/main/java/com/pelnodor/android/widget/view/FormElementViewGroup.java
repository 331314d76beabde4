/*
 * Builds a vertical form from a list of FormElement beans and reads the entered values back.
 * setElements copies the list and rebuildViews adds, for each element, a label followed by an
 * input view chosen by its type: an EditText, a Spinner, a RadioGroup or a column of CheckBoxes.
 * elementViews maps each element to its input view, and readValue uses it with the same type
 * switch to turn the view's state into a string. collectValues then walks the elements in list
 * order, checks required ones and fills the caller's map keyed by element name.
 */
package com.pelnodor.android.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.FormElement;
import com.pelnodor.android.bean.FormElementType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class FormElementViewGroup extends LinearLayout {
    private ArrayList<FormElement> elements;
    /**
     * Maps each element to its input view, not its label; if the same element appears twice in the
     * list, the later view replaces the earlier one.
     */
    private HashMap<FormElement, View> elementViews;
    private int padding;
    public FormElementViewGroup(Context context){
        this(context, null);
    }
    public FormElementViewGroup(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        setOrientation(LinearLayout.VERTICAL);
        padding = getResources().getDimensionPixelOffset(R.dimen.default_padding);
        elements = new ArrayList<FormElement>();
        elementViews = new HashMap<FormElement, View>();
    }
    private void rebuildViews(){
        // Drops every child, labels included, so views from an earlier list do not remain.
        this.removeAllViews();
        for (FormElement element : elements)
            addElementView(element);
    }

    private void addElementView(FormElement element){
        if(element==null)return;
        View view = null;
        TextView label = createLabel(element);
        // The label is added before the input because each create method adds its own view to this
        // layout, which fixes the label-then-input order.
        addView(label);
        switch (element.type){
            case text:
            case phone:
            case password:
            case email:
            case textarea:
                view = createEditText(element);
                break;
            case select:
                view = createSpinner(element);
                break;
            case radio:
                view = createRadioGroup(element);
                break;
            case checkbox:
                view = createCheckBoxGroup(element);
                break;
        }
        // For a type with no case above, the label just added is removed again; the element still
        // stays in elements, and readValue returns an empty value for it.
        if(view!=null)
            elementViews.put(element, view);
        else
            removeViewAt(this.getChildCount()-1);
    }

    private View createEditText(FormElement element){
        EditText editText = (EditText) inflate(getContext(), R.layout.edit_text, null);
        // Every text type except textarea is single-line.
        editText.setSingleLine(element.type!= FormElementType.textarea);
        editText.setHint(element.hint);
        if(element.type== FormElementType.password){
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else if(element.type== FormElementType.phone){
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            // Phone input is limited to 11 characters; setFilters replaces any filters the
            // inflated layout set.
            InputFilter.LengthFilter filter = new InputFilter.LengthFilter(11);
            editText.setFilters(new InputFilter[]{filter});
        }else if(element.type== FormElementType.email){
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        editText.setText(element.text);
        LayoutParams layoutParams = getDefaultLayoutParams();
        // Zero top margin keeps the input close under its label, whose bottom margin is half the
        // padding.
        layoutParams.topMargin = 0;
        addView(editText, layoutParams);
        return editText;
    }
    private View createSpinner(FormElement element){
        Spinner spinner = new Spinner(getContext());
        LayoutParams layoutParams = getDefaultLayoutParams();
        layoutParams.topMargin = 0;
        spinner.setLayoutParams(layoutParams);
        addView(spinner, layoutParams);
        // Until the user picks another entry the spinner reports its first option, so readValue
        // returns that option.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, element.getOptions());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        return spinner;
    }
    private View createRadioGroup(FormElement element){
        RadioGroup group = new RadioGroup(getContext());
        group.setOrientation(RadioGroup.VERTICAL);
        LayoutParams layoutParams = getDefaultLayoutParams();
        layoutParams.topMargin = 0;
        addView(group, layoutParams);
        ArrayList<String> options = element.getOptions();
        int size = options.size();
        for(int i=0; i<size; i++){
            RadioButton radio = (RadioButton) inflate(getContext(), R.layout.radio_button, null);
            // The id equals the option's index, which readValue uses to map the checked id back to
            // its text. E.g. options [A, B, C] with the second checked give id 1 and value B.
            radio.setId(i);
            radio.setText(options.get(i));
            group.addView(radio);
        }
        return group;
    }
    private View createCheckBoxGroup(FormElement element){
        LinearLayout group = new LinearLayout(getContext());
        group.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = getDefaultLayoutParams();
        layoutParams.topMargin = 0;
        addView(group, layoutParams);
        ArrayList<String> options = element.getOptions();
        int size = options.size();
        for(int i=0; i<size; i++){
            CheckBox checkBox = (CheckBox) inflate(getContext(), R.layout.check_box, null);
            checkBox.setText(options.get(i));
            group.addView(checkBox);
        }
        return group;
    }
    private TextView createLabel(FormElement element){
        TextView label = new TextView(getContext());
        label.setSingleLine();
        label.setTextColor(Color.parseColor("#666666"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // With an empty value the label is left blank but still added; otherwise value is
        // formatted into the required or optional string.
        if(!TextUtils.isEmpty(element.value)){
            if(element.isRequired())label.setText(getResources().getString(R.string.required,element.value));
            else label.setText(getResources().getString(R.string.optional,element.value));
        }
        LinearLayout.LayoutParams layoutParams = getDefaultLayoutParams();
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.bottomMargin = padding/2;
        label.setLayoutParams(layoutParams);
        return label;
    }
    private String readValue(FormElement element){
        View view = elementViews.get(element);
        String value="";
        switch (element.type){
            case text:
            case phone:
            case password:
            case email:
            case textarea:
                EditText editText = (EditText) view;
                value = editText.getEditableText().toString();
                break;
            case select:
                Spinner spinner = (Spinner) view;
                value = spinner.getSelectedItem().toString();
                break;
            case radio:
                RadioGroup group = (RadioGroup) view;
                // An id of -1 means no button is checked and gives an empty value.
                int index = group.getCheckedRadioButtonId();
                if(index==-1)value="";
                else value = element.getOptions().get(index);
                break;
            case checkbox:
                ViewGroup boxGroup = (ViewGroup) view;
                int size = boxGroup.getChildCount();
                ArrayList<String> values = new ArrayList<String>();
                for(int i=0; i<size; i++){
                    CheckBox checkBox = (CheckBox) boxGroup.getChildAt(i);
                    if(checkBox.isChecked()) values.add(checkBox.getText().toString());
                }
                // Checked texts in child order as a JSON array, e.g. A and C checked give
                // ["A","C"]; none checked gives [], which TextUtils does not count as empty and is
                // why collectValues checks for it separately.
                value = new JSONArray(values).toString();
                break;
        }
        return value;
    }
    private LayoutParams getDefaultLayoutParams(){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Full width, content height and padding on all four sides; callers reset topMargin.
        layoutParams.leftMargin = layoutParams.rightMargin = layoutParams.topMargin = layoutParams.bottomMargin = padding;
        return layoutParams;
    }
    public void setElements(ArrayList<FormElement> elements){
        this.elements.clear();
        elementViews.clear();
        // With a null list both collections are cleared but rebuildViews is not called, so
        // existing child views stay.
        if(elements!=null) {
            this.elements.addAll(elements);
            rebuildViews();
        }
    }

    /**
     * Reads the elements in order and stops at the first required one with an empty value (or, for
     * a checkbox group, no box checked), shows its name and returns false. By then data may
     * already hold earlier entries. Empty values are never put into data, and a null data map only
     * validates.
     */
    public boolean collectValues(Map<String,String> data) {
        int size = elements.size();
        for(int i=0; i<size; i++){
            FormElement element = elements.get(i);
            String value = readValue(element);
            if (element.isRequired() && (TextUtils.isEmpty(value)
                    || (element.type == FormElementType.checkbox && "[]".equals(value)))) {
                App.showMessage(element.name);
                return false;
            }
            // Values are keyed by element name, so elements sharing a name keep only the later
            // value.
            if(data!=null && !TextUtils.isEmpty(value))
                data.put(element.name, value);
        }
        return true;
    }
}
