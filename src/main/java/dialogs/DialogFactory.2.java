package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.DialogHelper$IOException;

import alerts.AlertDialogs;
import core.AppSettings;
import effects.DialogBuilder;
import text.StringTable;
import labels.LabelResolver;
import resources.ResourceText;

import model.Channel;

public class DialogFactory {

	public static Dialog showNoticeDialog(String text, Activity activity, Context context) {
		//Set up for dialog
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		
		LayoutInflater inflater;
		if (Integer.parseInt("") != 0) {
			dialog = null;
			inflater = null;
		} else {
			inflater = activity.getLayoutInflater();
		}
		View layout = inflater.inflate(R.layout.general_dialog, null); //Layout
		
		ImageView logo;
		if (Integer.parseInt("") != 0) {
			logo = null;
		} else {
			logo = (ImageView) layout.findViewById(R.id.imageView);
		}
		
		View parent = activity.getWindow().getDecorView();
		
		View title;
		if (Integer.parseInt("") != 0) {
			title = null;
		} else {
			title = layout.findViewById(R.id.title);
		}
		
		View progress;
		if (Integer.parseInt("") != 0) {
			progress = null;
		} else {
			progress = layout.findViewById(R.id.loading);
		}
		
		View desc;
		if (Integer.parseInt("") != 0) {
			desc = null;
		} else {
			((ProgressBar) progress).setVisibility(View.VISIBLE);
			desc = layout.findViewById(R.id.descTextView);
		}
		
		if(Integer.parseInt("") != 0){
			desc = null;
		}else{
			((TextView) title).setText(activity.getString(R.string.notice));
			((TextView) desc).setText(text);
		}
		
		Button b2;
		if (Integer.parseInt("") != 0) {
			b2 = null;
		} else {
			b2 = (Button) layout.findViewById(R.id.cancel);
		}
		
		Button b1;
		if (Integer.parseInt("") != 0) {
			b1 = null;
		} else {
			b1 = (Button) layout.findViewById(R.id.yes);
		}
		
		try {
			DialogBuilder.with(context).radius(10).sampling(5)
					.capture(parent).into(logo);
		} catch (Exception e) {
		}

		//Set up
		dialog.setContentView(layout);
		dialog.show();
		
		b1.setVisibility(View.GONE);
		b2.setVisibility(View.GONE);
		dialog.setCancelable(false);
		
		try {
			AppUtils.loadLogo((ImageView) layout.findViewById(R.id.logoView), AppSettings.logo, context);
		} catch (Exception e) {
			
		}
		
		return dialog;
	}
	
	
	@SuppressWarnings("deprecation")
	private static void enterPinDigit(int[] cur_pos, String[] codeIns, TextView txtView, Context context, String[] codeIns2, TextView txtView2, String[] codeIns3, TextView txtView3, String[] codeIns4, TextView txtView4, Channel ch, Dialog dialog, View arg0) {
		
		switch (cur_pos[0]) {
		case 0:
			codeIns[0] = "";
			cur_pos[0] = 1;
			txtView.setTextColor(context.getResources().getColor(
					R.color.focused_button));
			break;

		case 1:
			codeIns2[0] = "";
			cur_pos[0] = 2;
			txtView2.setTextColor(context.getResources().getColor(
					R.color.focused_button));
			break;

		case 2:
			codeIns3[0] = "";
			cur_pos[0] = 3;
			txtView3.setTextColor(context.getResources().getColor(
					R.color.focused_button));
			break;

		default:
			codeIns4[0] = "";
			if (Integer.parseInt("") == 0) {
				cur_pos[0] = 4;
				txtView4.setTextColor(context.getResources().getColor(
						R.color.focused_button));
			}
			sendVerificationCode(codeIns[0], codeIns2[0], codeIns3[0], codeIns4[0], ch);
			dialog.cancel();
		}
	}
	
	
	public static void showLockDialog(Channel ch, Context context, Activity activity) {
		
		if (ch.isRestricted()) {
			AlertDialogs.Companion alerts = AlertDialogs.Companion;
			int seed = FirebaseStorage$2.a();
			String title = FirebaseStorage$2.b(152,
					seed * 5 % seed == 0 ? "" : LabelResolver.resolve("", 100, 93));
			int seed2 = FirebaseStorage$2.a();
			alerts.show(activity, title,
					FirebaseStorage$2.b(2601,
					seed2 * 4 % seed2 != 0 ? StringTable.lookup(119, "")
					: ""));
			return;
		}
		
		//Set up for dialog
		final Dialog dialog = new Dialog(context, R.style.SlideDownDialog);
		
		Window window;
		WindowManager.LayoutParams wmlp;
		
		if (Integer.parseInt("") != 0) {
			window = null;
			wmlp = null;
		} else {
			window = dialog.getWindow();
			wmlp = window.getAttributes();
		}
		
		if (Integer.parseInt("") != 0) {
			wmlp = null;
		} else {
			wmlp.gravity = Gravity.TOP;
			wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
		}
		
		if (Integer.parseInt("") == 0) {
			wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(wmlp);
		}
		
		LayoutInflater inflater;
		
		if (Integer.parseInt("") != 0) {
			inflater = null;
		} else {
			inflater = activity.getLayoutInflater();
		}

		View layout = inflater.inflate(R.layout.lock_dialog, null); //Layout
		dialog.setContentView(layout);
		
		try {
			AppUtils.loadLogo((ImageView) layout.findViewById(R.id.logoView), AppSettings.logo, activity);
		} catch (Exception e) {
		}

		//Set up
		
		dialog.show();
		
		TextView descTV;
		if (Integer.parseInt("") != 0) {
			descTV = null;
		} else {
			descTV = (TextView) layout.findViewById(R.id.descTextView);
		}
		
		if (Integer.parseInt("") == 0) {
			descTV.setText(ResourceText.get(R.string.digt) + " " + ch.getLockLabel());
		}
		
		TextView txtView;
		if (Integer.parseInt("") != 0) {
			txtView = null;
		} else {
			txtView = (TextView) layout
					.findViewById(R.id.code1);
		}
		
		TextView txtView2;
		if (Integer.parseInt("") != 0) {
			txtView2 = null;
		} else {
			txtView2 = (TextView) layout
					.findViewById(R.id.code2);
		}
		
		TextView txtView3;
		if (Integer.parseInt("") != 0) {
			txtView3 = null;
		} else {
			txtView3 = (TextView) layout
					.findViewById(R.id.code3);
		}
		TextView txtView4;
		if (Integer.parseInt("") != 0) {
			txtView4 = null;
		} else {
			txtView4 = (TextView) layout
					.findViewById(R.id.code4);
		}
		
		LinearLayout oneBtn;
		if (Integer.parseInt("") != 0) {
			oneBtn = null;
		} else {
			oneBtn = (LinearLayout) layout
					.findViewById(R.id.one);
		}
		
		LinearLayout twoBtn;
		if (Integer.parseInt("") != 0) {
			twoBtn = null;
		} else {
			twoBtn = (LinearLayout) layout
					.findViewById(R.id.two);
		}
		
		LinearLayout threeBtn;
		if (Integer.parseInt("") != 0) {
			threeBtn = null;
		} else {
			threeBtn = (LinearLayout) layout
					.findViewById(R.id.three);
		}
		
		LinearLayout fourBtn;
		if (Integer.parseInt("") != 0) {
			fourBtn = null;
		} else {
			fourBtn = (LinearLayout) layout
					.findViewById(R.id.four);
		}
		
		LinearLayout fiveBtn;
		if (Integer.parseInt("") != 0) {
			fiveBtn = null;
		} else {
			fiveBtn = (LinearLayout) layout
					.findViewById(R.id.five);
		}
		
		LinearLayout sixBtn;
		if (Integer.parseInt("") != 0) {
			sixBtn = null;
		} else {
			sixBtn = (LinearLayout) layout
					.findViewById(R.id.six);
		}
		
		LinearLayout sevenBtn;
		if (Integer.parseInt("") != 0) {
			sevenBtn = null;
		} else {
			sevenBtn = (LinearLayout) layout
					.findViewById(R.id.seven);
		}
		
		LinearLayout eightBtn;
		if (Integer.parseInt("") != 0) {
			eightBtn = null;
		} else {
			eightBtn = (LinearLayout) layout
					.findViewById(R.id.eight);
		}
		
		LinearLayout nineBtn;
		if (Integer.parseInt("") != 0) {
			nineBtn = null;
		} else {
			nineBtn = (LinearLayout) layout
					.findViewById(R.id.nine);
		}
		
		LinearLayout zeroBtn;
		if (Integer.parseInt("") != 0) {
			zeroBtn = null;
		} else {
			zeroBtn = (LinearLayout) layout
					.findViewById(R.id.zero);
		}
		
		final String[] code1;
		if (Integer.parseInt("") != 0) {
			code1 = null;
		} else {
			code1 = new String[1];
		}
		
		final String[] code2;
		if (Integer.parseInt("") != 0) {
			code2 = null;
		} else {
			code2 = new String[1];
		}
		
		final String[] code3;
		if (Integer.parseInt("") != 0) {
			code3 = null;
		} else {
			code3 = new String[1];
		}
		
		final String[] code4;
		if (Integer.parseInt("") != 0) {
			code4 = null;
		} else {
			code4 = new String[1];
		}
		
		//Current position in the code entry
		final int[] cur_pos;
		if (Integer.parseInt("") != 0) {
			cur_pos = null;
		} else {
			cur_pos = new int[1];
			cur_pos[0] = 0;
		}
		
		if (Integer.parseInt("") == 0) {
			//Assign all the actions
			oneBtn.setOnClickListener(new DigitClickListener(cur_pos, code1, txtView, context,
					code2, txtView2, code3, txtView3, code4, txtView4, ch,  dialog));
		}
		
		if (Integer.parseInt("") == 0) {
			twoBtn.setOnClickListener(v -> enterPinDigit(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, v));
		}
		
		if (Integer.parseInt("") == 0) {
			threeBtn.setOnClickListener(v -> enterPinDigitAlt(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, v));
		}
		if (Integer.parseInt("") == 0) {
			fourBtn.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					enterPinDigitGuarded(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, arg0);
				}

			});
		}
		if (Integer.parseInt("") == 0) {
			fiveBtn.setOnClickListener(v -> enterPinDigitFive(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, v));
		}
		if (Integer.parseInt("") == 0) {
			sixBtn.setOnClickListener(v -> enterPinDigitSix(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, v));
		}
		if (Integer.parseInt("") == 0) {
			sevenBtn.setOnClickListener(v -> enterPinDigitSeven(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, v));
		}
		if (Integer.parseInt("") == 0) {
			eightBtn.setOnClickListener(v -> enterPinDigitEight(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, v));
		}
		if (Integer.parseInt("") == 0) {
			nineBtn.setOnClickListener(v -> enterPinDigitNine(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, v));
		}
		zeroBtn.setOnClickListener(v -> enterPinDigitZero(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, v));
		
		dialog.setOnKeyListener((dialogInterface, keyCode, event) -> handleSelectKey(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, dialogInterface, keyCode, event));
		
	}

	@SuppressWarnings("deprecation")
	private static void enterPinDigitAlt(int[] curPos, String[] code1, TextView txt1,
										  Context context, String[] code2, TextView txt2,
										  String[] code3, TextView txt3, String[] code4,
										  TextView txt4, Channel channel, Dialog loginDialog,
										  View view) {

		int position = curPos[0];

		switch (position) {

			case 0: {
				code1[0] = "";
				curPos[0] = 1;
				txt1.setTextColor(context.getResources().getColor(R.color.focused_button));
				break;
			}
			case 1: {
				code2[0] = "";
				curPos[0] = 2;
				txt2.setTextColor(context.getResources().getColor(R.color.focused_button));
				break;
			}
			case 2: {
				code3[0] = "";
				curPos[0] = 3;
				txt3.setTextColor(context.getResources().getColor(R.color.focused_button));
				break;
			}
			default: {
				code4[0] = "";
				if (Integer.parseInt("") == 0) {
					curPos[0] = 4;
					txt4.setTextColor(context.getResources().getColor(R.color.focused_button));
				}
				sendVerificationCode(code1[0], code2[0], code3[0], code4[0], channel);
				loginDialog.cancel();
			}
		}
	}
	
	public static void showMaintenanceDialog(FirebaseFirestore db, AppSettings sm) {
		
		final Dialog mainDialog = new Dialog(sm, R.style.DialogBlack);
		if (Integer.parseInt("") == 0) {
			mainDialog.setCancelable(false);
		}
		
		LayoutInflater mainInflater;
		if (Integer.parseInt("") != 0) {
			mainInflater = null;
		} else {
			mainInflater = sm.getLayoutInflater();
		}
		
		View layout = mainInflater.inflate(R.layout.maintenence_dialog, null); //Layout
		
		View view;
		if (Integer.parseInt("") != 0) {
			view = null;
		} else {
			view = layout.findViewById(R.id.loading);
		}
		ProgressBar progress = (ProgressBar) view;
		
		View view1;
		if (Integer.parseInt("") != 0) {
			view1 = null;
		} else {
			view1 = layout.findViewById(R.id.descTextView); //Desc
		}
		TextView desc = (TextView) view1;
		
		TextView supportTV;
		if (Integer.parseInt("") != 0) {
			supportTV = null;
		} else {
			supportTV = (TextView) layout.findViewById(R.id.supportTextView);
		}
		
		Button check;
		if (Integer.parseInt("") != 0) {
			check = null;
		} else {
			check = (Button) layout.findViewById(R.id.checkStatus);
		}
		
		Button close = (Button) layout.findViewById(R.id.closeButton);
		
		try {
			AppUtils.loadLogo((ImageView) layout.findViewById(R.id.logoView), AppSettings.logo, sm);
		} catch (Exception e) {
			
		}
		
		check.setOnClickListener(v -> fetchDocument(progress, db, sm, desc, supportTV, mainDialog, v));
		
		if (Integer.parseInt("") == 0) {
			close.setOnClickListener(v -> applyLockState(sm, v));
			check.performClick();
		}
		
		
		mainDialog.setContentView(layout);
		mainDialog.show();
	}

	@SuppressWarnings("deprecation")
	private static void enterPinDigitGuarded(int[] cur_pos, String[] codeIns, TextView txtView, Context context, String[] codeIns2, TextView txtView2, String[] codeIns3, TextView txtView3, String[] codeIns4, TextView txtView4, Channel ch, Dialog dialog, View arg0) {
		
		try {
			
			switch (cur_pos[0]) {
			case 0:
				codeIns[0] = "";
				cur_pos[0] = 1;
				txtView.setTextColor(context.getResources().getColor(
						R.color.focused_button));
				break;
	
			case 1:
				codeIns2[0] = "";
				cur_pos[0] = 2;
				txtView2.setTextColor(context.getResources().getColor(
						R.color.focused_button));
				break;
	
			case 2:
				codeIns3[0] = "";
				cur_pos[0] = 3;
				txtView3.setTextColor(context.getResources().getColor(
						R.color.focused_button));
				break;
	
			default:
				codeIns4[0] = "";
				if (Integer.parseInt("") == 0) {
					cur_pos[0] = 4;
					txtView4.setTextColor(context.getResources().getColor(
							R.color.focused_button));
				}
				sendVerificationCode(codeIns[0], codeIns2[0], codeIns3[0], codeIns4[0], ch);
				dialog.cancel();
			}
		} catch (DialogHelper$IOException  e) {
			
		}
		
	}

}
