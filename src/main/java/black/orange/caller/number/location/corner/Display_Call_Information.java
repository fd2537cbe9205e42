/*
 * Shows a caller popup for the number passed in the "phonenumber" extra. onCreate first resolves a
 * contact name through the contacts provider and then calls lookupNumber. lookupNumber cuts a
 * dialling prefix from the number, finds operator and state rows through LocationDbHelper, or uses
 * a fixed two-digit table when the number is marked as Pakistani, and writes them into the text
 * views and icon. A CallStateListener registered in onCreate closes the screen when the call state
 * moves on, and onDestroy unregisters it.
 */
package black.orange.caller.number.location.corner;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.caller.lookup.CloseClickListener;
import app.caller.lookup.LocationDbHelper;
import app.caller.lookup.LocationInfo;

import com.google.android.gms.ads.AdView;

import d.b.b.a.a.d_2;

import java.util.List;

public class Display_Call_Information extends Activity {
public Context context;

/**
 * Closes this screen once the next call goes off hook or back to idle. Ringing leaves it open.
 */
private class CallStateListener extends PhoneStateListener  {
  public String tag = "Call outgoing";
  // The service reports the current state, idle after a call, as soon as this is registered.
  public boolean rang;

  /**
   * OFFHOOK closes the screen at once. IDLE closes it only after a RINGING report has set rang.
   */
  @Override
  public void onCallStateChanged(int state, String incomingNumber) {
    switch (state) {
    case TelephonyManager.CALL_STATE_RINGING:
     Log.e("DEBUG", "RINGING");
     rang = true;
      break;
    case TelephonyManager.CALL_STATE_OFFHOOK: 
     Log.e("DEBUG", "OFFHOOK");
     Log.i(tag, "OFFHOOK State : " + state);
     Log.i(tag, "OFFHOOK");  
     finish(); 
      break;
    case TelephonyManager.CALL_STATE_IDLE:
         Log.e("DEBUG", "IDLE");
         Log.i(tag, "OFFHOOK State : " + state);
         Log.i(tag, "OFFHOOK");  
          if (rang) finish();  
      break;
      
    }
  }
  }
private CallStateListener callStateListener;
public ImageView operatorIcon;
public TextView nameText,numberText,operatorText,stateText;
public ImageView closeButton;
public List<LocationInfo> operators;
public LocationDbHelper operatorLookup;
public String contactName,prefix;
/**
 * Indexed by LocationInfo.iconValue, with 25 entries for indices 0 to 24 and entry 0 being the
 * invalid drawable. A value outside that range throws inside lookupNumber's display try block, so
 * no later view is updated.
 */
public Integer[] operatorIcons = {

		R.drawable.invalid,

		R.drawable.aircel,

		R.drawable.airtel,

		R.drawable.bsnlcdma,

		R.drawable.bsnlgsm,

		R.drawable.datacom,

		R.drawable.mtnldolphin,

		R.drawable.etisalatindia,

		R.drawable.idea,

		R.drawable.loopmobile,

		R.drawable.mtsindia,

		R.drawable.pingcdma,

		R.drawable.reliancemobilecdma,

		R.drawable.reliancemobilegsm,

		R.drawable.spicecommunications,

		R.drawable.stel,

		R.drawable.ttewntyfour,

		R.drawable.tatadocomo,

		R.drawable.tataindicom,

		R.drawable.uninor,

		R.drawable.virginmobilecdma,

		R.drawable.virginmobilegsm,

		R.drawable.vodafone,

		R.drawable.videoconmobile,

		R.drawable.reliancejio};
/**
 * Set only by lookupNumber and never cleared, so it stays true for the rest of this activity once
 * any number has matched a Pakistani branch.
 */
public Boolean isPakistan = false;

/**
 * The Pakistani branch of lookupNumber picks entries by position, and prefix "35" uses entry 0.
 */
public Integer[] pakistanIcons = {

R.drawable.invalid,

R.drawable.moblink,

R.drawable.telenor,

R.drawable.ufone,

R.drawable.warid,

R.drawable.zong};

/**
 * Needs the view fields, context and contactName to be set first, which onCreate does before
 * calling it. The result is written straight into the views, or shown as a toast when nothing
 * matches.
 */
public void lookupNumber(String contactNumber)
{
	int contactLength = contactNumber.length();

	// Numbers of four or fewer characters skip prefix extraction, so prefix keeps its earlier
	// value, which is null on the first call.
	if(contactLength>0 && contactNumber.length()>4)
	{
		// A number too short for its branch throws here and is ignored, leaving prefix unchanged.
		// For example, "+91123" needs substring(3,7) but has only six characters.
		try
		{
			// Getting prefix from the Contact number starting
			if(contactNumber.contains("+91"))
			{
				this.prefix = contactNumber.substring(3,7);
			}
			else if(contactNumber.contains("+1"))
			{
				this.prefix = contactNumber.substring(2,5);
			}
			else if(contactNumber.contains("+001"))
			{
				this.prefix = contactNumber.substring(4,7);
			}
			else if(contactNumber.contains("+92"))
			{
				this.prefix = contactNumber.substring(3,6);
				this.isPakistan = true;
			}
			else
			{
				// Without a plus sign, "919876543210", "09876543210" and "9876543210" all give
				// "9876", while ten digits are a local number, so "9198765432" gives "9198". The
				// "001" test must stay ahead of the leading-0 branch, or "001..." would be cut as a
				// 0 number.
				if(contactLength>10 && contactNumber.substring(0,2).contains("91"))
				{
					this.prefix = contactNumber.substring(2,6);
				}
				else if(contactLength>10 && contactNumber.substring(0,2).contains("92"))
				{
					this.isPakistan = true;
					this.prefix = contactNumber.substring(2,5);
				}
				else if(contactNumber.substring(0,1).contains("1"))
				{
					// Reached when the first character is 1, so "14155550123" gives "415".
					this.prefix = contactNumber.substring(1,4);
				}
				else if(contactNumber.substring(0,3).contains("001"))
				{
					this.prefix = contactNumber.substring(3,6);
				}
				else if(contactNumber.substring(0,1).contains("0") || contactNumber.substring(0,1).contains("+") )
				{
					this.prefix = contactNumber.substring(1,5);
				}
				else
				{
					this.prefix = contactNumber.substring(0,4);
				}
			}
		}
		catch(Exception e)
		{

		}
	}
	// Pakistani numbers skip the database so they fall through to the fixed table below. Any
	// failure also leaves operators null, which leads to the Pakistani table or the "Number not
	// found" toast.
	try
	{
		operatorLookup =  new LocationDbHelper(this.context);
		//***** NOT FOR PAKISTAN******
		if(!this.isPakistan)
		{
			this.operators = operatorLookup.findByNumber(prefix);
		}
		else
		{
			this.operators = null;
		}
	}
	catch(Exception e)
	{
		this.operators = null;
	}

	try
	{
		if (this.operators != null && operators.size() > 0)
		{
			// Each row overwrites the same views, so when several rows match, the last one is what
			// stays on screen.
			for (LocationInfo info : operators)
			{
				Log.d("Name: ", "OperatorName: " + info.operatorName + " ,State Name: " + info.stateName + " ,Icon Val: " + info.iconValue);

				// A null contactName means the contacts lookup found no row or failed, so the name
				// shows as "Unknown".
				if(this.contactName == null)
				{
					this.operatorText.setText( info.operatorName);
					this.stateText.setText( info.stateName);
					this.nameText.setText("Unknown");
				}
				else
				{
					this.operatorText.setText( info.operatorName);
					this.stateText.setText( info.stateName);
					this.nameText.setText(this.contactName);
				}

				this.numberText.setText(contactNumber);

				this.operatorIcon.setImageResource(this.operatorIcons[info.iconValue]);
			}
		}
		else
		{
			if(this.isPakistan)
			{
				// The three-digit Pakistani prefix is cut to two, so "300" becomes "30" and is
				// mapped by the chain below.
				this.prefix = this.prefix.substring(0,2);
				/**** PAKISTAN *******/

				if(this.prefix.equals("31") || this.prefix.equals("32") || this.prefix.equals("33") || this.prefix.equals("34") || this.prefix.equals("35") || this.prefix.equals("30"))
				{
					try
					{
						String operatorName = "";

						if(this.prefix.equals("30"))
						{
							operatorName = "Mobilink";
							this.operatorIcon.setImageResource(this.pakistanIcons[1]);
						}
						else if(this.prefix.equals("31"))
						{
							operatorName = "ZONG";
							this.operatorIcon.setImageResource(this.pakistanIcons[5]);
						}
						else if(this.prefix.equals("32"))
						{
							operatorName = "Warid";
							this.operatorIcon.setImageResource(this.pakistanIcons[4]);
						}
						else if(this.prefix.equals("33"))
						{
							operatorName = "Ufone";
							this.operatorIcon.setImageResource(this.pakistanIcons[3]);
						}
						else if(this.prefix.equals("34"))
						{
							operatorName = "Telenor";
							this.operatorIcon.setImageResource(this.pakistanIcons[2]);
						}
						else if(this.prefix.equals("35"))
						{
							operatorName = "SCOM";
							this.operatorIcon.setImageResource(this.pakistanIcons[0]);
						}

						if(this.contactName == null)
						{
							this.operatorText.setText( operatorName);
							this.stateText.setText( "Pakistan");
							this.nameText.setText("Unknown");
						}
						else
						{
							this.operatorText.setText( operatorName);
							this.stateText.setText( "Pakistan");
							this.nameText.setText(this.contactName);
						}

						this.numberText.setText(contactNumber);
					}
					catch(Exception e)
					{
					}
				}
				else
				{
					// Shown for a Pakistani number whose two-digit prefix is not between 30 and
					// 35.
					Toast.makeText(this.context, "Number not found", Toast.LENGTH_SHORT).show();
				}
			}
			else
			{
				Toast.makeText(this.context, "Number not found", Toast.LENGTH_SHORT).show();
			}
		}
	}
	catch(Exception e)
	{
	}

}
	/**
	 * Everything runs inside one try block, so a failure at any step is logged and the rest of the
	 * setup is skipped.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
  try {
	  super.onCreate(savedInstanceState);
	  // Window features must be requested before setContentView, which would otherwise make this
	  // call throw.
	  requestWindowFeature(Window.FEATURE_NO_TITLE );
	  setContentView(R.layout.caller_screen_popup); 
	  AdView adView=findViewById(R.id.google_ad_banner);
	  d_2 adRequest=new d_2.a_2().a();
	    adView.a(adRequest);
	  // Registered before any lookup so that call state changes are seen while the popup is filled
	  // in.
	  callStateListener = new CallStateListener();
	  ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	  // lookupNumber shows its toasts and opens LocationDbHelper through this field, so it must be
	  // set before lookupNumber runs.
	  this.context = Display_Call_Information.this;
    operatorIcon = findViewById(R.id.toast_operator_icon);
    nameText = findViewById(R.id.toast_txt_contact_name);
    numberText = findViewById(R.id.toast_txt_contact_no);
    operatorText = findViewById(R.id.toast_txt_operator_name);
    stateText = findViewById(R.id.toast_txt_state_name);
    
	Intent intent=getIntent();
	// If the extra is missing, phn is null and the contains call below throws into the outer
	// catch.
	String phn=intent.getStringExtra("phonenumber");  
	// Numbers containing "*", "#" or a space skip both the contact lookup and the operator lookup,
	// so the layout's own texts stay.
	if(!phn.contains("*") && !phn.contains("#") && !phn.contains(" ")){
	try {
	// Uri.encode escapes characters such as "+" so the number can sit in the path of the filter
	// URI.
	Uri uri = Uri.withAppendedPath(
        ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
        Uri.encode(phn));
    String[] projection = new String[] {
            ContactsContract.PhoneLookup.DISPLAY_NAME};
    ContentResolver contentResolver = context.getContentResolver();
    Cursor cursor= contentResolver.query(uri, projection, null, null, null);
    // Only the first matching contact's display name is used.
    if (cursor.moveToFirst()) {
     contactName =
          cursor.getString(cursor.getColumnIndex(
            ContactsContract.PhoneLookup.DISPLAY_NAME));
    }
    cursor.close();
}
catch(Exception e){
	// A null cursor or a failed query ends here, so lookupNumber later shows "Unknown" as the
	// name.
	contactName=null;
}
try{
	lookupNumber(phn);
	}
	catch(Exception e){
		}
	}
	// Reached only when no earlier step in onCreate threw.
	closeButton = findViewById(R.id.img_close);
	closeButton.setOnClickListener(new CloseClickListener(this));
  	}
  	catch(Exception e){
  		Log.d("Exception", e.toString());
  		e.printStackTrace();
  	}
  }

	@Override
	protected void onDestroy() {
		// The null check covers the case where onCreate failed before registering. LISTEN_NONE
		// stops call state updates from reaching the listener after the activity is gone.
		if (callStateListener != null) {
			((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		}
		super.onDestroy();
	}
}
