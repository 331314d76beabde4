/*
 * Builds a dynamic sign-up form from an S1sForm and submits it. onCreate reads the form from the
 * intent or saved state and parses signUpInfo into per-field decimal digits. It then joins four
 * field groups in order: account fields, server-defined custom fields, contact fields and a shop
 * choice. submit collects the entered values into a map pre-filled with empty strings. submitForm
 * swaps the chosen shop label for its id and posts the map with the account token.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.Account;
import com.pelnodor.android.bean.ActivitiesShop;
import com.pelnodor.android.bean.FormElement;
import com.pelnodor.android.bean.FormElementType;
import com.pelnodor.android.bean.S1sForm;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.widget.view.FormElementViewGroup;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class S1sFormActivity extends BackableTitleBarActivity {

    S1sForm form;
    FormElementViewGroup formView;
    /**
     * Each decimal digit controls one fixed field: 0 hides it, 2 makes it required, and any other
     * digit shows it as optional. Example: 2021 gives name optional (1), phone required (2), sex
     * hidden (0) and address required (2).
     */
    private int signUpInfo = 0;

    private void submitForm(Map<String, String> args) {

        // Under a shop field, "shop_id" holds the label the user picked, not an id, so it is
        // converted first.
        if (form.shopList != null && !form.shopList.isEmpty()) {
            final String shopId = args.get("shop_id");
            // When no shop name matches, null is put under "shop_id".
            args.put("shop_id", findShopId(shopId));
        }

        String token = null;
        try {
            // Without an account the exception is handled and nothing is submitted.
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            handleException(e);
            return;
        }

        ServiceFactory.createService(ApiService.class)
                .submitS1sForm(
                        form.id,
                        token,
                        args
                )
                .compose(new SchedulerTransformer())
                .subscribe(new S1sFormSubmitSubscriber(this, this));
    }

    /**
     * Parses the JSON field list with the special Gson from FormElement and prefixes each name
     * with "AI_". For example, "age" becomes "AI_age". An empty string yields an empty list.
     */
    private ArrayList<FormElement> parseCustomFields(String remoteFields) {
        final Gson gson = FormElement.getSpecialGson();
        ArrayList<FormElement> moreFields = null;
        if (!TextUtils.isEmpty(remoteFields)) {
            moreFields = gson.fromJson(remoteFields, new FormElementListToken(this).getType());
            if (moreFields != null) {
                for (FormElement field : moreFields) {
                    field.name = "AI_" + field.name;
                }
            }
        } else {
            moreFields = new ArrayList<FormElement>();
        }
        return moreFields;
    }

    /**
     * A shop matches when the chosen label contains its name, and the first match in list order
     * wins. This works because buildShopOptions builds each label from the shop name.
     */
    private String findShopId(String shopName) {
        if (!TextUtils.isEmpty(shopName) && form.shopList != null) {
            for (ActivitiesShop shop : form.shopList) {
                if (shopName.contains(shop.name)) {
                    return shop.shopId;
                }
            }
        }
        return null;
    }

    private ArrayList<FormElement> buildAccountFields() {
        final ArrayList<FormElement> elements = new ArrayList<>();
        // signUpInfo 的每一位对应一个字段：0 不显示，2 必填
        int requiredNameLevel = signUpInfo % 10;
        // The account supplies the prefilled name and phone. If it is missing, an empty list comes
        // back, so neither field appears even if its digit asks for it.
        Account account;
        try {
            account = AccountPrefs.getInstance().getAccount();
        } catch (ApiException e) {
            handleException(e);
            return elements;
        }
        if (requiredNameLevel != 0) {
            FormElement nameElement = new FormElement();
            nameElement.type = FormElementType.text;
            nameElement.name = "name";
            nameElement.value = getString(R.string.s1s_form_label_name);
            nameElement.hint = getString(R.string.s1s_form_tip_text);
            // Only a digit of exactly 2 makes the field required.
            nameElement.setRequired(requiredNameLevel == 2);
            nameElement.text = account.getRealName();
            elements.add(nameElement);
        }

        // The tens digit controls the phone field, prefilled from the account.
        int requiredPhoneLevel = signUpInfo / 10 % 10;
        if (requiredPhoneLevel != 0) {
            FormElement phoneElement = new FormElement();
            phoneElement.type = FormElementType.phone;
            phoneElement.name = "phone";
            phoneElement.hint = getString(R.string.s1s_form_tip_phone);
            phoneElement.setRequired(requiredPhoneLevel == 2);
            phoneElement.value = getString(R.string.s1s_form_label_phone);
            phoneElement.text = account.getPhone();
            elements.add(phoneElement);
        }
        return elements;
    }

    private ArrayList<FormElement> buildContactFields() {
        final ArrayList<FormElement> elements = new ArrayList<>();

        // The hundreds digit controls the "sex" radio field, whose choices come from a string
        // resource.
        int requiredEmailLevel = signUpInfo / 100 % 10;
        if (requiredEmailLevel != 0) {
            FormElement emailElement = new FormElement();
            emailElement.type = FormElementType.radio;
            emailElement.name = "sex";
            emailElement.value = getString(R.string.s1s_form_label_sex);
            emailElement.option = getString(R.string.sex_option);
            emailElement.setRequired(requiredEmailLevel == 2);
            elements.add(emailElement);
        }

        // The thousands digit controls the address field.
        int requiredAddressLevel = signUpInfo / 1000 % 10;
        if (requiredAddressLevel != 0) {
            FormElement addressElement = new FormElement();
            addressElement.type = FormElementType.text;
            addressElement.name = "address";
            addressElement.setRequired(requiredAddressLevel == 2);
            addressElement.value = getString(R.string.s1s_form_label_address);
            addressElement.hint = getString(R.string.work_address);
            elements.add(addressElement);
        }

        // The ten-thousands digit controls "post", which uses the phone input type.
        int requiredPostLevel = signUpInfo / 10000 % 10;
        if (requiredPostLevel != 0) {
            FormElement postElement = new FormElement();
            postElement.type = FormElementType.phone;
            postElement.name = "post";
            postElement.setRequired(requiredPostLevel == 2);
            postElement.value = getString(R.string.s1s_form_label_post);
            postElement.hint = getString(R.string.s1s_form_tip_post);
            elements.add(postElement);
        }

        // The hundred-thousands digit controls the "email" field.
        int requiredStaffLevel = signUpInfo / 100000 % 10;
        if (requiredStaffLevel != 0) {
            FormElement staffElement = new FormElement();
            staffElement.type = FormElementType.email;
            staffElement.name = "email";
            staffElement.setRequired(requiredStaffLevel == 2);
            staffElement.value = getString(R.string.s1s_form_label_email_address);
            staffElement.hint = getString(R.string.s1s_form_tip_email_address);
            elements.add(staffElement);
        }

        // The millions digit controls the multi-line "remark" field.
        int requiredRemarkLevel = signUpInfo / 1000000 % 10;
        if (requiredRemarkLevel != 0) {
            FormElement remarkElement = new FormElement();
            remarkElement.type = FormElementType.textarea;
            remarkElement.name = "remark";
            remarkElement.setRequired(requiredRemarkLevel == 2);
            remarkElement.value = getString(R.string.s1s_form_label_remark);
            remarkElement.hint = getString(R.string.s1s_form_tip_remark);
            elements.add(remarkElement);
        }

        return elements;
    }

    private ArrayList<FormElement> buildShopFields() {
        final ArrayList<FormElement> elements = new ArrayList<>();

        // A shop choice appears only for a non-empty shop list and is always required.
        if (form.shopList != null && !form.shopList.isEmpty()) {
            FormElement shopElement = new FormElement();
            shopElement.type = FormElementType.radio;
            shopElement.name = "shop_id";
            shopElement.setRequired(true);
            shopElement.value = getString(R.string.s1s_form_label_shop);
            shopElement.option = buildShopOptions();
            elements.add(shopElement);
        }

        return elements;
    }

    /**
     * Joins one label per shop with "#" and trims the trailing "#". Stock of zero or less uses the
     * label without a quantity. Example: shops A and B give "labelA#labelB". buildShopFields calls
     * this only for a non-empty list, so there is always a "#" to trim.
     */
    private String buildShopOptions() {
        final ArrayList<ActivitiesShop> shops = form.shopList;
        if (shops == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        for (ActivitiesShop shop : shops) {
            String option;
            if (shop.currentQuantity <= 0) {
                option = getString(R.string.s1s_form_shop_without_current_quantity, shop.name);
            } else {
                option = getString(R.string.s1s_form_shop_with_current_quantity, shop.name, shop.currentQuantity);
            }
            buffer.append(option).append("#");
        }
        return buffer.substring(0, buffer.length() - 1);
    }

    final void submit() {
        // Every fixed key starts as an empty string before collectValues fills the map. A false
        // result shows a hint instead of submitting.
        Map<String, String> args = new HashMap<String, String>();
        args.put("address", "");
        args.put("email", "");
        args.put("name", "");
        args.put("phone", "");
        args.put("post", "");
        args.put("remark", "");
        args.put("sex", "");
        args.put("shop_id", "");
        if (formView.collectValues(args)) {
            submitForm(args);
        } else {
            toast(R.string.article_detail_hint);
        }
    }

    @Override
    protected void setupTitleBar(SimpleTitleBar titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.setRightTextResource(R.string.s1s_sign_success)
                .setRightClickListener(new S1sFormClickListener(this));
    }

    @Override
    protected boolean handleExtras(Bundle savedState) {
        // Reads the key that S1sDetailActivity and S1sDetail2Activity put in their bundles and
        // that onSaveInstanceState writes.
        if (savedState != null && savedState.containsKey("EXTRA_ACTIVITIES")) {
            form = (S1sForm) savedState.getSerializable("EXTRA_ACTIVITIES");
            return true;
        }
        return super.handleExtras(savedState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s1s_form);

        if (!handleIntent(getIntent())) {
            handleExtras(savedInstanceState);
        }

        formView = (FormElementViewGroup) findViewById(R.id.form_view);
        final ArrayList<FormElement> fields = new ArrayList<FormElement>();

        try {
            // A null or non-numeric value raises NumberFormatException and falls back to 0. That
            // hides all fixed fields, while custom and shop fields still appear.
            signUpInfo = Integer.parseInt(form.signUpInfo);
        } catch (NumberFormatException e) {
            signUpInfo = 0;
        }

        final ArrayList<FormElement> accountFields = buildAccountFields();
        final ArrayList<FormElement> customFields = parseCustomFields(form.customizedField);
        final ArrayList<FormElement> contactFields = buildContactFields();
        final ArrayList<FormElement> shopFields = buildShopFields();

        // This order sets the order the fields are shown in.
        fields.addAll(accountFields);
        fields.addAll(customFields);
        fields.addAll(contactFields);
        fields.addAll(shopFields);

        formView.setElements(fields);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("EXTRA_ACTIVITIES", form);
    }
}
