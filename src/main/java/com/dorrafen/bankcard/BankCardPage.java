/*
 * Collects the cardholder's name and ID number, plus expiry date and CVV2 for credit cards, for
 * the card held in the app cache under "current_bindBank". initView binds the inputs, their clear
 * buttons and the confirm and back views. It also hides the credit rows for debit cards, or when
 * the cached value under "1" is "2". On confirm, onClick validates the fields, caches the
 * reordered expiry and the CVV2, and posts either a card validation request or a pay-password
 * reset request, chosen by that same cached flag. handleRequestError reads the reply and opens
 * page 17 on success or toasts the server message.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talraro.dayoubang.R;
import com.dorrafen.widget.ButtonBackground;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.util.ButtonEnableWatcher;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡信息界面
 *
 */
public class BankCardPage extends BasePage {
	/**
     * name editor
     */
    private EditText nameInput;

    /**
     * id editor
     */
    private EditText idInput;

    /**
     * valid date editor
     */
    private EditText validDateInput;

    /**
     * cvv2 editor
     */
    private EditText cvv2Input;
    
    private Button nameButton; 
    private Button idButton;
    private Button validDateButton;
    private Button cvv2Button;

    /**
     * Card being bound, read from the shared cache in initView. Its cardType decides which fields
     * are required, and its bankAccountNo, mobileNo and bankCode go into the validation request.
     */
    private CardBindInfo bindInfo;
    private View confirmView;

	public BankCardPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContentView() {
		return ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_yiji_fgtpwd_step2_view_layout);
	}
	
	@Override
	protected final void initView() {
		super.initView();
		confirmView = findViewById(R.dimen.abc_dropdownitem_text_padding_left);
		
		nameInput = (EditText)findViewById(com.dorrafen.micropay.sdk.R.id.sdk_fgt_name_input);
		idInput = (EditText)findViewById(com.dorrafen.micropay.sdk.R.id.sdk_fgt_certno_input);
		validDateInput = (EditText)findViewById(R.dimen.abc_dialog_padding_material);
		cvv2Input = (EditText)findViewById(R.dimen.abc_disabled_alpha_material_dark);
		
		confirmView.setOnClickListener(this);
		
		
		int mainColor=ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main);
		int radius=ResLoader.getDim(2131034134);
		confirmView.setBackgroundDrawable(ButtonBackground.create(1,radius,
				mainColor,mainColor,null));
		
		// Must be loaded before the cardType check below and before any confirm click, since both
		// dereference bindInfo.
		bindInfo = (CardBindInfo)app.getCache("current_bindBank");
		
		// Credit rows are hidden when the cached "1" is "2" (the branch that later resets the pay
		// password) or for debit cards. Any other card type, including "CREDIT_CARD", keeps them
		// shown.
		if(app.getCache("1").equals("2") || "DEBIT_CARD".equals(bindInfo.cardType)) {
		    findViewById(com.dorrafen.micropay.sdk.R.id.sdk_fgt_credit_rows).setVisibility(View.GONE);
		}
		
		View backView = findViewById(R.dimen.abc_button_padding_vertical_material);
		backView.setOnClickListener(this);
	    confirmView.setEnabled(true);
	    
	    nameButton = (Button)findViewById(com.dorrafen.micropay.sdk.R.id.sdk_fgt_name_clear);
	    idButton = (Button)findViewById(com.dorrafen.micropay.sdk.R.id.sdk_fgt_certno_clear);
	    validDateButton = (Button)findViewById(R.dimen.abc_dialog_padding_top_material);
	    cvv2Button = (Button)findViewById(R.dimen.abc_disabled_alpha_material_light);
	    
	    // Each input is paired with its own clear button through a ButtonEnableWatcher. Clicks on
	    // those buttons are handled in onClick, which empties the matching field.
	    nameInput.addTextChangedListener(new ButtonEnableWatcher(nameInput,nameButton));
	    idInput.addTextChangedListener(new ButtonEnableWatcher(idInput, idButton));
	    validDateInput.addTextChangedListener(new ButtonEnableWatcher(validDateInput, 
				validDateButton));
	    cvv2Input.addTextChangedListener(new ButtonEnableWatcher(cvv2Input, cvv2Button));

		nameButton.setOnClickListener(this);
		idButton.setOnClickListener(this);
		validDateButton.setOnClickListener(this);
		cvv2Button.setOnClickListener(this);
	}
	
	@Override
	public final void onStopPage() {
		super.onStopPage();
	}
	
	@Override
	public final void goBack() {
		super.goBack();
	}

	@Override
	public void onClick(View v) {
		// Confirm: the checks run in order, and the first failure shows a toast and returns, so a
		// click shows at most one message. Name and ID only need some non-blank text.
		if (v.getId() == R.dimen.abc_dropdownitem_text_padding_left) {
			String userName = nameInput.getText().toString();
			String userId = idInput.getText().toString();
		       if (userName.trim().length() == 0) {
			       showToast("请输入真实姓名");
			       return;
			   }

			   if (userId.trim().length() == 0) {
			       showToast("请输入身份证号码");
			       return;
			   }

			      // 检查信用卡信息
				if ("CREDIT_CARD".equals(bindInfo.cardType)) {
					// 判断信用卡相关信息
					if (validDateInput.getText().toString().trim().length() == 0) {
						showToast("请输入信用卡有效期");
						return;
					}
					if (cvv2Input.getText().toString().trim().length() == 0) {
						showToast("请输入信用卡cvn2");
						return;
					}
					// The length checks use the untrimmed text, so " 1225" with a leading space
					// passes the blank check but fails the 4-character check.
					if (validDateInput.
							getText().toString().length() != 4) {
						showToast("请填写4位有效期");
						return;
					}

					// Accepts exactly 3 or 4 characters: "123" and "1234" pass, while "12" or
					// "12345" fall to the else branch and return.
					if ((cvv2Input
							.getText().toString().length() == 3)
							|| (cvv2Input
									.getText().toString().length() == 4)) {
					} else {
						showToast("请填写3位或者4位cvn2");
						return;
					}
				}

			   // 处理有效期
			   String validDate = ((EditText) findViewById(R.dimen.abc_dialog_padding_material)).getText().toString().trim();
			   // Swaps the two 2-character halves of the expiry, e.g. "1225" becomes "25" + "12" =
			   // "2512". An empty date is cached unchanged.
			   if (validDate != null && validDate.length() > 0) {
			         String monthStr = validDate.substring(2);
		             String yearStr = validDate.substring(0, 2);
			         validDate = monthStr + yearStr;
               }
			   // Cached because PayPasswordPage reads these back under "validDate" and "cvv2" to
			   // build its mobilePay request.
			   app.putCache("validDate", validDate);
			   app.putCache("cvv2", cvv2Input.getText().toString());

			   try{
				   // The normal path validates the card with the server. When the cached "1" is
				   // "2", the ID and name are cached instead, for PayPasswordPage's reset request,
				   // and resetPayPassword is sent.
				   if(!app.getCache("1").equals("2")) {
				       postRequest(SdkClient.validateBankCard(bindInfo.bankAccountNo, userId, userName,
					   bindInfo.cardType, bindInfo.mobileNo, cvv2Input.getText().toString(), validDate, bindInfo.bankCode));
				   } else { 
						app.putCache("certNo", userId);
						app.putCache("userName", userName);
					    postRequest(SdkClient.resetPayPassword(app.getCache("userId").toString(), userId, userName,"abcdef", ""));
				   }
			   } catch(Exception e) {
				  // Failures while building or posting the request are only printed, and the user
				  // sees no toast.
				  e.printStackTrace();
			   }
		} else if (v.getId() == R.dimen.abc_button_padding_vertical_material) {
			super.goBack();
		} else if (v.getId() == com.dorrafen.micropay.sdk.R.id.sdk_fgt_name_clear) {
			// Each clear button empties its own field and moves focus back into it.
			nameInput.setText("");
			nameInput.requestFocus();
		} else if (v.getId() == com.dorrafen.micropay.sdk.R.id.sdk_fgt_certno_clear) {
			idInput.setText("");
			idInput.requestFocus();
		} else if (v.getId() == R.dimen.abc_dialog_padding_top_material) {
			validDateInput.setText("");
			validDateInput.requestFocus();
		} else if (v.getId() == R.dimen.abc_disabled_alpha_material_light) {
			cvv2Input.setText("");			
			cvv2Input.requestFocus();
		}
	}
	
	@Override
	public final void handleRequestError(int statusCode, String action, JSONObject response, Throwable error) {
		// Only replies that are 200 and error-free are inspected here. For both actions, success
		// opens page 17 and any other resultCode shows resultMessage.
		if (statusCode == 200 && error == null) {
			if ("validateBankCard".equals(action)) {
                try {
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        PageFactory.openPage(activity, 17);
                    } else {
                        showToast(response.getString("resultMessage"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Recording the parse failure in error lets the base handler below treat the
                    // request as failed.
                    error=e;
                }
			} else if ("resetMPayPwd".equals(action)) {
				try {
					if ("EXECUTE_SUCCESS".equals(response.get("resultCode")))
						PageFactory.openPage(activity, 17);
					else {
				        showToast(response.getString("resultMessage"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					error=e;
				}
			}
		} 
		// Every response reaches the base handler, including errors and non-200 responses that
		// had no error object.
		super.handleRequestError(statusCode, action, response, error);
    }

}
