/*
 * Builds, entirely in code, the second step of adding a bank card at a checkout: a fixed title bar
 * with a back button, then a scrolling form. The form holds an order summary, a step hint, a
 * card-type line, input rows for the bank-registered phone number, expiry date and CVN2, an
 * agreement link, a tip and a next button. A single method, createView, creates each view, sets
 * its colours, sizes and ids, and nests it into its parent before returning the outermost vertical
 * LinearLayout. Colours, drawables, strings and sizes come from ResLoader, either by resource id
 * or by a number plus the unit "dp". No listeners are attached here; views that get an id can be
 * looked up in the returned tree by that id.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * <p/>
 * 描述：易极付界面文件
 * <p/>
 */
public class sdk_yiji_step2_view_layout {


    /**
     * Builds a new view tree on each call, using the given context for every view, and returns its
     * root; nothing is kept in fields, so two calls give two independent trees. The root stacks
     * the title bar above a ScrollView, so only the form part scrolls while the title bar stays
     * put.
     */
    public View createView(Context context) {
        // Both params variables are reused through the method. Each addView keeps the params
        // object it is given on the child, so a new object is created before every reuse; changing
        // one already passed to a child would also change that child's layout.
        RelativeLayout.LayoutParams relativeLayoutParams = null;
        LinearLayout.LayoutParams linearLayoutParams = null;

        // Root container: vertical, with the window background colour behind everything that the
        // title bar and form do not cover.
        final LinearLayout linearLayout0 = new LinearLayout(context);
        linearLayout0.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_window_bg));
        linearLayout0.setOrientation(LinearLayout.VERTICAL);

        // Title bar container. Its id, like the other ids below, is taken from an R.dimen
        // constant, so any lookup of this view must use that same constant.
        final LinearLayout linearLayout00 = new LinearLayout(context);
        linearLayout00.setId(R.dimen.abc_action_bar_stacked_tab_max_width);
        linearLayout00.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
        linearLayout00.setOrientation(LinearLayout.VERTICAL);

        // A RelativeLayout inside the title bar lets the back button be pinned to the left while
        // the title is centred on its own. Horizontal padding comes from the dimension resource
        // 2131034123, which the info rows and the tip texts below also use, so their left edges
        // line up; vertical padding is 0 dp.
        final RelativeLayout relativeLayout01 = new RelativeLayout(context);
        relativeLayout01.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_title_bg));
        relativeLayout01.setPadding(ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"));

        // Back button with a fixed size taken from sdk_back_width and sdk_back_height, placed at
        // the left edge and centred vertically in the bar.
        final ImageButton imageButton02 = new ImageButton(context);
        imageButton02.setId(R.dimen.abc_button_padding_vertical_material);
        imageButton02.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_back));

        relativeLayoutParams = new RelativeLayout.LayoutParams(ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_width),
                ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_back_height));
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        imageButton02.setScaleType(ImageView.ScaleType.FIT_CENTER);
        relativeLayout01.addView(imageButton02,relativeLayoutParams);

        // Title text in white. CENTER_IN_PARENT centres it on the whole bar, not on the space to
        // the right of the back button, so the title stays at the screen's centre whatever the
        // button's width is.
        final TextView textView17 = new TextView(context);
        textView17.setTextColor(Color.WHITE);
        textView17.setText("收银台-易极付");
        textView17.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));

        relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout01.addView(textView17,
                relativeLayoutParams);

        // The inner RelativeLayout and the outer bar both use sdk_title_height, so the bar has
        // exactly that height and the padding-free container adds nothing around it.
        linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height));
        linearLayout00.addView(relativeLayout01,
                linearLayoutParams);

        linearLayoutParams =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_title_height));
        linearLayout0.addView(linearLayout00,
                linearLayoutParams);

        // A ScrollView takes a single direct child, so every form part goes into linearLayout08
        // rather than into the ScrollView itself.
        final ScrollView scrollView03 = new ScrollView(context);
        final LinearLayout linearLayout08 = new LinearLayout(context);
        linearLayout08.setOrientation(LinearLayout.VERTICAL);

        // Groups the summary, hint and card-detail rows; linearLayout08 then adds the tip and the
        // next button after this group.
        final LinearLayout linearLayout09 = new LinearLayout(context);
        linearLayout09.setOrientation(LinearLayout.VERTICAL);

        // Order summary row, split horizontally into a left text column and a right amount area,
        // with every child centred vertically in it.
        final LinearLayout linearLayout010 = new LinearLayout(context);
        linearLayout010.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout010.setId(R.dimen.abc_dropdownitem_text_padding_right);
        linearLayout010.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_info_bg));
        linearLayout010.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout010.setPadding(ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"));
        final LinearLayout linearLayout011 = new LinearLayout(context);
        linearLayout011.setOrientation(LinearLayout.VERTICAL);


        // First line of the left column; no text is set here. It is forced to one line with the
        // ellipsis in the middle, so a value too long for the column keeps both its start and its
        // end visible, for example "ABCDEFGH…UVWXYZ".
        final TextView textView012 = new TextView(context);
        textView012.setId(R.dimen.abc_edit_text_inset_bottom_material);
        textView012.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
        textView012.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));

        linearLayoutParams = new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        textView012.setSingleLine();
        textView012.setEllipsize(TextUtils.TruncateAt.MIDDLE);

        linearLayout011.addView(textView012,linearLayoutParams
               );


        // Order number line: a fixed label followed by a value view with an id and no text here.
        // The value uses the same one-line, middle-ellipsis rule as the line above.
        final LinearLayout linearLayout013 = new LinearLayout(context);
        linearLayout013.setOrientation(LinearLayout.HORIZONTAL);


        final TextView textView014 = new TextView(context);
        textView014.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
        textView014.setText("订单号:");
        textView014.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
        linearLayout013.addView(textView014,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final TextView textView015 = new TextView(context);
        textView015.setId(R.dimen.abc_edit_text_inset_horizontal_material);
        textView015.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
        textView015.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));

        linearLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                ;
        textView015.setSingleLine();
        textView015.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        linearLayout013.addView(textView015,
                linearLayoutParams);

        linearLayout011.addView(linearLayout013,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        // Third line of the left column: an amount starting as "$0.00", then an exchange-rate
        // label with a left margin and an empty value view. The whole line is set to GONE below,
        // so it takes no space and the column shows two lines unless its visibility is changed
        // later.
        final LinearLayout linearLayout016 = new LinearLayout(context);
        linearLayout016.setId(R.dimen.abc_edit_text_inset_top_material);
        final TextView textView017 = new TextView(context);
        textView017.setId(R.dimen.abc_floating_window_z);
        textView017.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
        textView017.setText("$0.00");
        textView017.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
        linearLayout016.addView(textView017,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final TextView textView018 = new TextView(context);
        textView018.setId(R.dimen.abc_list_item_padding_horizontal_material);
        textView018.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
        textView018.setText("汇率：");
        textView018.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));

        linearLayoutParams = new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(ResLoader.getDim(2131034144),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(0, "dp"));

        linearLayout016.addView(textView018,
                linearLayoutParams);
        final TextView textView019 = new TextView(context);
        textView019.setId(R.dimen.abc_panel_menu_list_width);
        textView019.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
        textView019.setText("");
        textView019.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
        linearLayout016.addView(textView019,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayoutParams = new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout016.setVisibility(View.GONE);
        linearLayout011.addView(linearLayout016,
                linearLayoutParams);

        // The left column gets a 0 dp width and weight 3 while the amount area gets weight 2, so
        // the row's width is shared purely by weight, 3:2. Example: 500 px of width inside the
        // padding gives 300 px to the column and 200 px to the amount.
        linearLayoutParams = new
                LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT)
                ;
        linearLayoutParams.weight=3f;
        linearLayout010.addView(linearLayout011, linearLayoutParams
                );

        // Amount area. Inside a RelativeLayout the amount, starting as "￥0.00", is pinned to the
        // right edge and centred vertically, whatever width its weighted share ends up with.
        final RelativeLayout relativeLayout020 = new RelativeLayout(context);
        final TextView textView021 = new TextView(context);
        textView021.setId(R.dimen.abc_search_view_preferred_width);
        textView021.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
        textView021.setText("￥0.00");
        textView021.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));

        relativeLayoutParams = new
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        relativeLayout020.addView(textView021,
                relativeLayoutParams);
        linearLayoutParams = new
                LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.weight=2f;
        linearLayout010.addView(relativeLayout020,
                linearLayoutParams);
        // The summary row and the hint row below both take their height from the dimension
        // resource 2131034124, so the two bands are the same height.
        linearLayout09.addView(linearLayout010,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034124)));


        // Band holding the step hint ("step two of adding a bank card: fill in the information the
        // bank holds"). Its id is a normal R.id value, so it can be found without knowing the
        // R.dimen ids used elsewhere.
        final LinearLayout linearLayout022 = new LinearLayout(context);
        linearLayout022.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout022.setId(com.dorrafen.micropay.sdk.R.id.sdk_add_card_step2_hint);
        linearLayout022.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_info_bg));
        linearLayout022.setOrientation(LinearLayout.HORIZONTAL);

        linearLayout022.setPadding(ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"));
        final TextView textView023 = new TextView(context);
        textView023.setGravity(Gravity.CENTER_VERTICAL);
        textView023.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
        textView023.setText("添加银行卡第二步：填写银行卡预留信息");
        textView023.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        linearLayout022.addView(textView023,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout09.addView(linearLayout022,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034124)));
        // Divider: a 1 dp view in the line colour, stretched to full width. The same pattern marks
        // the top and bottom of each row below.
        final View view024 = new View(context);
        view024.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        linearLayout09.addView(view024,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d, "dp")));
        // Second divider with a top margin from the dimension resource 2131034138, so a gap of
        // window background shows between the two lines and sets the hint band apart from the
        // card-detail rows.
        final View view025 = new View(context);
        view025.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        linearLayoutParams = new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d, "dp"));
        linearLayoutParams.setMargins(
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034138),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(0, "dp"));
        linearLayout09.addView(view025,
                linearLayoutParams
               );

        // Card type row. The label gets weight 2 and the content area weight 9, both at 0 dp
        // width. Example: 550 px inside the padding gives 100 px (2/11) to the label and 450 px
        // (9/11) to the content.
        final LinearLayout linearLayout026 = new LinearLayout(context);
        linearLayout026.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout026.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        linearLayout026.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout026.setPadding(ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"));
        final TextView textView027 = new TextView(context);
        textView027.setText("卡类型");
        textView027.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        linearLayoutParams = new
                LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.weight=2f;
        linearLayout026.addView(textView027,
                linearLayoutParams);
        // Content area holding three text views that get ids but no text here.
        final RelativeLayout relativeLayout028 = new RelativeLayout(context);

        final TextView textView029 = new TextView(context);
        // The first text view has a left margin from the dimension resource 2131034144; the next
        // view is positioned from this one's id.
        textView029.setId(R.dimen.abc_action_button_min_width_material);
        textView029.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        relativeLayoutParams = new
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.setMargins(ResLoader.getDim(2131034144),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(0, "dp"));

        relativeLayout028.addView(textView029,
                relativeLayoutParams);

        final TextView textView0210 = new TextView(context);
        textView0210.setId(R.dimen.abc_action_button_min_width_overflow_material);
        textView0210.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        relativeLayoutParams = new
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // RIGHT_OF works by id, so it depends on textView029 having the id set above and sitting
        // in this same RelativeLayout. If that id changed alone, the rule would find no anchor and
        // textView0210 would fall back to the left edge, on top of textView029.
        relativeLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.dimen.abc_action_button_min_width_material);
        // Gap of 8.5 dp between the first and second text views.
        relativeLayoutParams.setMargins(ResLoader.getDim(8.5d, "dp"),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(0, "dp"));

        relativeLayout028.addView(textView0210,
                relativeLayoutParams);

        final TextView textView0211 = new TextView(context);
        textView0211.setId(R.dimen.abc_button_inset_horizontal_material);
        textView0211.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        relativeLayoutParams = new
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The third text view is pinned to the right edge of the content area, independently of
        // the other two.
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        relativeLayout028.addView(textView0211, relativeLayoutParams);
        linearLayoutParams = new
                LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.weight = 9f;
        linearLayout026.addView(relativeLayout028,
                linearLayoutParams);
        // The card type, phone and expiry rows all use the height from the dimension resource
        // 2131034141, so these input lines are the same height.
        linearLayout09.addView(linearLayout026,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141)));
        final View view0212 = new View(context);
        view0212.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        linearLayout09.addView(view0212,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d, "dp")));

        // Grey tip above the editable rows ("please fill in the information the bank holds"). Its
        // id is a normal R.id value. Top and bottom margins come from the dimension resource
        // 2131034142, and its horizontal padding matches the rows.
        final TextView textView0213 = new TextView(context);
        textView0213.setId(com.dorrafen.micropay.sdk.R.id.sdk_reserved_info_tip);
        textView0213.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        textView0213.setText("请填写银行预留信息");
        textView0213.setPadding(ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"));
        textView0213.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        linearLayoutParams = new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                ;
        linearLayoutParams.setMargins(
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034142),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034142));
        linearLayout09.addView(textView0213,
                linearLayoutParams
);
        final View view0214 = new View(context);
        view0214.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        linearLayout09.addView(view0214,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d, "dp")));
        // Phone number row: label at weight 2, input at weight 9, then a fixed-size clear button.
        // The button's fixed width and margin are taken off first, and the weights share what is
        // left.
        final LinearLayout linearLayout0215 = new LinearLayout(context);
        linearLayout0215.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout0215.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        linearLayout0215.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout0215.setPadding(ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034123), ResLoader.getDim(0, "dp"));

        final TextView textView0216 = new TextView(context);
        textView0216.setText("手机号");
        textView0216.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        linearLayoutParams = new
                LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT)
                ;
        linearLayoutParams.weight = 2f;
        linearLayout0215.addView(textView0216, linearLayoutParams
               );

        // Phone input. It uses a digits-only key listener, a number input type and a Done action
        // on the keyboard. Its background is removed, so the row's white background shows through
        // and there is no default frame or underline; the hint asks for the phone number
        // registered with the bank.
        final EditText editText0217 = new EditText(context);
        editText0217.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        editText0217.setId(R.dimen.activity_vertical_margin);
        editText0217.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText0217.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText0217.setBackgroundDrawable(null);
        editText0217.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        editText0217.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        editText0217.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        editText0217.setHint("银行预留手机号");
        linearLayoutParams = new
                LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT)
                ;
        linearLayoutParams.weight = 9f;
        linearLayout0215.addView(editText0217,
                linearLayoutParams);
        // Clear button, 20 dp square with an 8 dp right margin. It is INVISIBLE rather than GONE,
        // so it keeps its 28 dp of space; showing it later does not change the widths the weights
        // give the label and the input.
        final Button button0218 = new Button(context);
        button0218.setId(R.dimen.disabled_alpha_material_dark);
        button0218.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));

        linearLayoutParams = new
                LinearLayout.LayoutParams(ResLoader.getDim(20d, "dp"), ResLoader.getDim(20d, "dp"));
        button0218.setVisibility(View.INVISIBLE);
        linearLayoutParams.setMargins(
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(8d, "dp"),
                ResLoader.getDim(0, "dp"));

        linearLayout0215.addView(button0218,
                linearLayoutParams
               );

        linearLayout09.addView(linearLayout0215,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141)));

        final View view0219 = new View(context);
        view0219.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        linearLayout09.addView(view0219,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d, "dp")));


        // Expiry date row. It has its own id, so the whole row can be found by it, and it uses the
        // same 2:9 weights and clear-button pattern as the phone row.
        final LinearLayout linearLayout0220 = new LinearLayout(context);
        linearLayout0220.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout0220.setId(R.dimen.disabled_alpha_material_light);
        linearLayout0220.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        linearLayout0220.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout0220.setPadding(ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"));

        final TextView textView0221 = new TextView(context);
        textView0221.setText("有效期");
        textView0221.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        linearLayoutParams = new
                LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT)
                ;
        linearLayoutParams.weight = 2f;
        linearLayout0220.addView(textView0221, linearLayoutParams
               );
        // Expiry input. The key listener allows digits and "/". The hint asks for the date printed
        // on the card without the slash: for example, 03/13 is entered as 0313, four digits.
        final EditText editText0222 = new EditText(context);
        editText0222.setKeyListener(DigitsKeyListener.getInstance("1234567890/"));
        editText0222.setId(R.dimen.abc_dialog_padding_material);
        editText0222.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText0222.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText0222.setBackgroundDrawable(null);
        editText0222.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        editText0222.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        editText0222.setText("");
        editText0222.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        editText0222.setHint("卡正面有效期，如03/13就输入0313");
        linearLayoutParams = new
                LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT)
                ;
        linearLayoutParams.weight = 9f;
        linearLayout0220.addView(editText0222, linearLayoutParams
               );
        // Clear button for the expiry input. Like the phone row's button, it starts INVISIBLE but
        // keeps its space.
        final Button button0223 = new Button(context);
        button0223.setId(R.dimen.abc_dialog_padding_top_material);
        button0223.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));

        linearLayoutParams = new
                LinearLayout.LayoutParams(ResLoader.getDim(20d, "dp"), ResLoader.getDim(20d, "dp"));
        button0223.setVisibility(View.INVISIBLE);
        linearLayoutParams.setMargins(
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(8d, "dp"),
                ResLoader.getDim(0, "dp"));

        linearLayout0220.addView(button0223, linearLayoutParams
               );
        linearLayout09.addView(linearLayout0220,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141)));

        // Vertical wrapper around the CVN2 row and its own top and bottom dividers. Because the
        // wrapper has an id, the row and both lines can be found together as one view.
        final LinearLayout linearLayout0224 = new LinearLayout(context);
        linearLayout0224.setId(R.dimen.notification_large_icon_height);
        linearLayout0224.setOrientation(LinearLayout.VERTICAL);
        final View view0225 = new View(context);
        view0225.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        linearLayout0224.addView(view0225,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d, "dp")));

        final LinearLayout linearLayout0226 = new LinearLayout(context);
        linearLayout0226.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout0226.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        linearLayout0226.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout0226.setPadding(ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"));

        final TextView textView0227 = new TextView(context);
        textView0227.setText("CVN2");
        textView0227.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        linearLayoutParams = new
                LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT)
                ;
        linearLayoutParams.weight = 2f;
        linearLayout0226.addView(textView0227, linearLayoutParams
               );
        // CVN2 input. It has a number input type and a Done action but no custom key listener; the
        // hint asks for the last three or four digits on the back of the card.
        final EditText editText0228 = new EditText(context);
        editText0228.setId(R.dimen.notification_large_icon_width);
        editText0228.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText0228.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText0228.setBackgroundDrawable(null);
        editText0228.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_gray));
        editText0228.setHintTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_hint));
        editText0228.setText("");
        editText0228.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        editText0228.setHint("银行卡背面末三位或四位数字");
        linearLayoutParams = new
                LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), ViewGroup.LayoutParams.WRAP_CONTENT)
                ;
        linearLayoutParams.weight = 9f;
        linearLayout0226.addView(editText0228, linearLayoutParams
               );
        // Clear button for the CVN2 input, with the same size, margin and INVISIBLE start as the
        // other two clear buttons.
        final Button button0229 = new Button(context);
        button0229.setId(R.dimen.notification_subtext_size);
        button0229.setBackgroundDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_input_clear));

        linearLayoutParams = new
                LinearLayout.LayoutParams(ResLoader.getDim(20d, "dp"), ResLoader.getDim(20d, "dp"));
        button0229.setVisibility(View.INVISIBLE);
        linearLayoutParams.setMargins(
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(8d, "dp"),
                ResLoader.getDim(0, "dp"));

        linearLayout0226.addView(button0229, linearLayoutParams
               );
        // The CVN2 row uses the same height resource as the other input rows, while the wrapper
        // wraps its content, so its total height is that row plus the two 1 dp dividers.
        linearLayout0224.addView(linearLayout0226,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034141)));

        final View view02210 = new View(context);
        view02210.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line));
        linearLayout0224.addView(view02210,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(1d, "dp")));
        linearLayout09.addView(linearLayout0224,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

      // Link text to view the quick-payment agreement. It is marked clickable, but no click
      // listener is attached here. It spans the full width with right gravity, so the text sits at
      // the right edge inside the padding.
      final   TextView textView02211 = new TextView(context);
        textView02211.setId(R.dimen.tab_text_size);
        textView02211.setGravity(Gravity.RIGHT);
        textView02211.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
        textView02211.setText("查看快捷支付协议  >");
        textView02211.setClickable(true);
        textView02211.setPadding(ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"));
        textView02211.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034136));
        linearLayoutParams = new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                ;
        // Top and bottom margins come from the separate dimension resources 2131034127 and
        // 2131034156, which space the link from the CVN2 block above and from whatever follows.
        linearLayoutParams.setMargins(
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034127),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034156));
        linearLayout09.addView(textView02211,
                linearLayoutParams
               );

        // The whole card form group becomes the first child of the scrolling column; the tip and
        // the button come after it.
        linearLayoutParams = new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout08.addView(linearLayout09, linearLayoutParams);

        // Tip text loaded from string resource 2131099654 through ResLoader, in the tip colour,
        // with the same horizontal padding as the rows and a top margin from the dimension
        // resource 2131034143.
        final TextView textView02212 = new TextView(context);
        textView02212.setId(R.dimen.tab_underline_height);
        textView02212.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_text_tip));
        textView02212.setText(ResLoader.getString(2131099654));
        textView02212.setPadding(ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"));
        textView02212.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034137));
        linearLayoutParams = new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                ;
        linearLayoutParams.setMargins(
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(2131034143),
                ResLoader.getDim(0, "dp"),
                ResLoader.getDim(0, "dp"));
        linearLayout08.addView(textView02212,
                linearLayoutParams
                );

        // Next button: full width, with a height from the dimension resource 2131034129. Its left
        // and right margins use the same resource as the rows' padding, so its edges line up with
        // the row contents; its top margin comes from 2131034146.
        final Button button02213 = new Button(context);
        button02213.setId(R.dimen.abc_dropdownitem_text_padding_left);
        button02213.setBackgroundColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_btn_bg));
        button02213.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_white));
        button02213.setText("下一步");
        button02213.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(2131034135));
        linearLayoutParams = new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(2131034129))
                ;
        linearLayoutParams.setMargins(
                ResLoader.getDim(2131034123),
                ResLoader.getDim(2131034146),
                ResLoader.getDim(2131034123),
                ResLoader.getDim(0, "dp"));
        linearLayout08.addView(button02213,
                linearLayoutParams
                );

        // The scrolling column matches the ScrollView's width but wraps its own height, so it
        // scrolls once its content is taller than the space the ScrollView gets.
        scrollView03.addView(linearLayout08,
                new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The ScrollView wraps its content and has no weight. In the vertical root it therefore
        // gets at most the height left below the title bar, so the form scrolls there while the
        // title bar stays visible.
        linearLayout0.addView(scrollView03,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        linearLayoutParams = new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                ;
        // Returns the root without attaching it to any parent; the caller decides where the tree
        // goes. The views stay reachable through the ids set above.
        return linearLayout0;
    }

}
