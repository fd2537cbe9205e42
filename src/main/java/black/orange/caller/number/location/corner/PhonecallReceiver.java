/*
 * Turns the phone's call broadcasts into call events and shows a caller popup for each. onReceive
 * reloads the user's settings from the "myPrefs" preferences, then converts the state broadcast
 * into a CALL_STATE value. onPhoneStateChanged uses static fields to compare that state with the
 * one before it, because each broadcast may reach a new receiver instance. When a call starts, the
 * handlers can pulse the camera flash, look up the contact name, and derive a short prefix from
 * the number. They then find the operator and region in a local database or a built-in table, and
 * build a toast view that a LongToastThread is handed. When a call ends or is missed, the torch is
 * switched off and the shared camera is released; ended calls also post a launch task to the main
 * looper.
 */
package black.orange.caller.number.location.corner;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.caller.lookup.CallInfoLaunchTask;
import app.caller.lookup.StaticCallInfoLaunchTask;
import app.caller.lookup.LongToastThread;
import app.caller.lookup.FlashPulseThread;
import app.caller.lookup.LocationInfo;
import app.caller.lookup.LocationDbHelper;

import java.util.Date;
import java.util.List;

/**
 * Every broadcast enters through onReceive, which must run first because it sets context, extras
 * and the settings flags that all the handlers read.
 */
public class PhonecallReceiver extends BroadcastReceiver {

	//The receiver will be recreated whenever android feels like it.  We need a static variable to remember data between instantiations
	
	public static int lastState = TelephonyManager.CALL_STATE_IDLE;
	public static Date lastCallDate;
	public static String lastNumber;
	/**
	 * Set to true on ringing and to false on an off-hook that did not follow ringing; when the
	 * phone goes idle, it decides between the incoming-ended and outgoing-ended paths.
	 */
	public static boolean incoming;
	public SharedPreferences prefs;
	/**
	 * flashEnabled holds the preference value after onReceive, and startFlash and stopFlash then
	 * flip it to track whether the torch is on.
	 */
	public boolean flashEnabled, inEnabled, outEnabled;
	public Context context;
	public Bundle extras;
	/**
	 * Set only by onIncomingCallEnded, and trimmed, before the launch task is posted.
	 */
	public String pendingNumber;
	/**
	 * Holds the most recently built popup; each new one replaces it before a LongToastThread is
	 * started with this receiver.
	 */
	public Toast toast;
	/**
	 * Width in pixels, 0 until a handler reads the display metrics; lookupNumber uses it to pick
	 * the text size.
	 */
	public int screenWidth = 0;
	public Thread toastThread;
	public LocationDbHelper lookup;
	/**
	 * Null when the number is flagged isPakistan or when the database query throws; empty when
	 * nothing matches.
	 */
	public List<LocationInfo> operators;
	// Static like the call state, so the receiver that hears the call end can turn off and release
	// the camera that the one that heard it start opened.
    public static Camera camera;
	/**
	 * Only tested for null; startFlash and stopFlash fetch fresh parameters from the camera before
	 * they change the flash mode.
	 */
	public static Camera.Parameters cameraParams;
	/**
	 * Passed unchanged, together with the literal 50, to each FlashPulseThread.
	 */
	public int flashInterval = 10;
	/**
	 * callerName changes only when a contact row is found, so a lookup that finds nothing leaves
	 * this instance's earlier value, which is null on a fresh instance. A null name makes the
	 * popup show the raw number instead.
	 */
	public String prefix, callerName;
	/**
	 * Only ever set to true, so once a number is flagged, later lookups on the same instance skip
	 * the database.
	 */
	public Boolean isPakistan = false;
	
	/**
	 * Derives a prefix from the number, queries the operator database with it (or falls back to
	 * the built-in table below), and builds one popup per match.
	 */
	@SuppressLint("NewApi")
	public  void lookupNumber(String number){
			
						// The number needs at least five characters; a shorter one leaves prefix
						// as it was, null on a fresh instance.
						if(number.length()>0 && number.length()>4){
							try{
                                // contains() matches anywhere in the string, and the order of the
                                // tests decides the result; for example, "+919876543210" gives
                                // "9876".
                                if (number.contains("+91")) {
                                    prefix = number.substring(3, 7);
                                } else if (number.contains("+1")) {
                                    // For example, "+14155550123" gives "415".
                                    prefix = number.substring(2, 5);
                                } else if (number.contains("+001")) {
                                    // "+001" does not contain "+1", so this branch can be reached;
                                    // "+0012125550100" gives "212".
                                    prefix = number.substring(4, 7);
                                } else if (number.contains("+92")) {
                                    // For example, "+923001234567" gives "300", and the flag sends
                                    // it to the built-in table instead of the database.
                                    prefix = number.substring(3, 6);
                                    isPakistan = true;
                                } else {
                                    // Numbers without '+' are tested by their leading characters.
                                    // For example, "919876543210" gives "9876", "03001234567"
                                    // gives "3001", and a 10-digit local number keeps its first
                                    // four digits, even when they start with 91 or 92.
                                    if (number.length() > 10 && number.substring(0, 2).contains("91")) {
                                        prefix = number.substring(2, 6);
                                    } else if (number.length() > 10 && number.substring(0, 2).contains("92")) {
                                        isPakistan = true;
                                        // For example, "923001234567" gives "300".
                                        prefix = number.substring(2, 5);
                                    } else if (number.substring(0, 1).contains("1")) {
                                        prefix = number.substring(1, 4);
                                    } else if (number.substring(0, 3).contains("001")) {
                                        prefix = number.substring(3, 6);
                                    } else if (number.substring(0, 1).contains("0") || number.substring(0, 1).contains("+")) {
                                        // For example, "+447700900123" drops the plus sign and
                                        // gives "4477".
                                        prefix = number.substring(1, 5);
                                    } else {
                                        prefix = number.substring(0, 4);
                                    }
                                    
                                }
							}
							catch(Exception e)
							{
								// a malformed number leaves the prefix as it was
							}
                        }
					try{
                        // A new helper is made for every lookup.
                        lookup = new LocationDbHelper(context);

						if(isPakistan){
							operators = null;
						}else {
							operators = lookup.findByNumber(prefix);
						}
					}
					catch(Exception e)
					{
						operators = null;
					}
			
			// 0 both for a null list and for an empty one.
			int queryLen = operators!=null ? operators.size() : 0;
			
			// Any exception while the views are built is swallowed, and no popup appears.
			try{
				
				if(queryLen>0){					
					for( LocationInfo op: operators )
					{
						Log.d("Name: ", "OperatorName: " + op.operatorName+" ,State Name: "+op.stateName+" ,Icon Val: "+op.iconValue);
						// A separate toast is built for each matching row; the shared field is
						// overwritten, and a new LongToastThread is started for each one.
						toast = new Toast(context);

                        // The "pos" setting picks the placement: 1 is centre, 2 is bottom, and any
                        // other value, including the default 0, is top. FILL_HORIZONTAL stretches
                        // the popup across the screen.
                        if(position==1)
                            toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
                        else if(position==2) {
                            toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
                        }else {
                            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
                        }
							LinearLayout linearLayout = new LinearLayout(context);
							linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
							linearLayout.setOrientation(LinearLayout.HORIZONTAL);
							linearLayout.setBackgroundColor(context.getColor(R.color.backroundcolor));
							linearLayout.setPadding(2, 4, 2, 4);
							
							TextView view = new TextView(context);

							// Three lines, each starting with a space: the contact name if found,
							// otherwise the number, then the operator and the state.
							view.setText(callerName == null ? " "+number+"\n "+ op.operatorName+"\n "+op.stateName : " "+callerName+"\n "+ op.operatorName+"\n "+op.stateName);
							ImageView imageView = new ImageView(context);

                            // The thresholds are in pixels; for example, 320 gives size 15, 480
                            // gives 16, and 1080 gives 17 with doubled padding.
                            if(screenWidth<360) {
                                view.setTextSize(15.0f);
                            }else if(screenWidth<500) {
                                view.setTextSize(16.0f);
                            }else{
								imageView.setPadding(2,4,2,4);
                                linearLayout.setPadding(4,8,4,8);
                                view.setTextSize(17.0f);
                            }
                            view.setTypeface(Typeface.DEFAULT_BOLD);
							view.setTextColor(Color.WHITE);


							imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
							
							// iconValue indexes icons, 0 to 24; a value outside that range throws,
							// and the outer catch drops this popup and any later ones.
							imageView.setImageResource(icons[op.iconValue]);
							
							linearLayout.addView(imageView);
							linearLayout.addView(view);

							toast.setView(linearLayout);
							toast.setDuration(Toast.LENGTH_LONG);
							toastThread = new LongToastThread(this);
							toastThread.start();
					}
					// Returning here means the built-in table below is used only when the database
					// returned nothing.
					return;
				}

				if (!isPakistan){
					Toast.makeText(context, "Number not found", Toast.LENGTH_SHORT).show();
					return;
				}
					// Keeps the first two digits of the three-digit prefix; for example, "300"
					// becomes "30".
					prefix = prefix.substring(0,2);
					// Only the six listed two-digit codes produce a popup; any other code ends in
					// "Number not found".
					if(prefix.equals("31") || prefix.equals("32") || prefix.equals("33") || prefix.equals("34") || prefix.equals("35") || prefix.equals("30")){
						 
						String operator = "", region = "Pakistan";
													
						toast = new Toast(context);
						if(position==1)
							toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
						else if(position==2)
							toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
						else
							toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);

							LinearLayout linearLayout = new LinearLayout(context);
							linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
							linearLayout.setOrientation(LinearLayout.HORIZONTAL);
							linearLayout.setBackgroundColor(context.getColor(R.color.backroundcolor));
							linearLayout.setPadding(2, 4, 2, 4);
							TextView view = new TextView(context);
							
							ImageView imageView = new ImageView(context);
							imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	
							
							// Each code sets an operator name and an index into operatorIcons; for
							// example, "34" uses index 2, and "35" uses index 0, the invalid icon.
							if(prefix.equals("31")){
								operator = "ZONG";
								imageView.setImageResource(operatorIcons[5]);
							}
							else if(prefix.equals("32")){
								operator = "Warid";
								imageView.setImageResource(operatorIcons[4]);
							}
							else if(prefix.equals("33")){
								operator = "Ufone";
								imageView.setImageResource(operatorIcons[3]);
							}
							else if(prefix.equals("34")){
								operator = "Telenor";
								imageView.setImageResource(operatorIcons[2]);
							}
							else if(prefix.equals("35")){
								operator = "SCOM";
								imageView.setImageResource(operatorIcons[0]);
							}
							else if(prefix.equals("30")){
								operator = "Mobilink";
								imageView.setImageResource(operatorIcons[1]);
							}
	
							// The region line is always the same fixed text for this table.
							String str = callerName == null ? " "+number+"\n "+ operator+"\n "+region : " "+callerName+"\n "+ operator+"\n "+region;

							view.setText(str);
							linearLayout.addView(imageView);

							if(screenWidth<360) {
								view.setTextSize(15.0f);
							}else if(screenWidth<500) {
								view.setTextSize(16.0f);
							}else{
								imageView.setPadding(2,4,2,4);
								linearLayout.setPadding(4,8,4,8);
								view.setTextSize(17.0f);
							}
							view.setTypeface(Typeface.DEFAULT_BOLD);
							view.setTextColor(Color.WHITE);

							linearLayout.addView(view);

							toast.setView(linearLayout);
							toast.setDuration(Toast.LENGTH_LONG);
							toastThread = new LongToastThread(this);
							toastThread.start();
						return;
					}else{
						Toast.makeText(context, "Number not found", Toast.LENGTH_SHORT).show();
						return;
					}
			}
			catch(Exception e)
			{
			
			}
					
					
	}
    
	
	/**
	 * Indexed by LocationInfo.iconValue; entry 0 is the invalid icon, and there are 25 entries.
	 */
	public Integer[] icons = {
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
			R.drawable.reliancejio
	};
	
	/**
	 * Indexed only by the built-in table in lookupNumber.
	 */
	public Integer[] operatorIcons = {
			R.drawable.invalid,
			R.drawable.moblink,
			R.drawable.telenor,
			R.drawable.ufone,
			R.drawable.warid,
			R.drawable.zong
	};
	
	
	/**
	 * Reloaded from the "pos" preference on each broadcast that carries extras.
	 */
	public  int position = 0;
   
		
	/**
	 * Runs on off-hook without prior ringing. It reads lastNumber, stored by the earlier
	 * outgoing-call broadcast, rather than its number parameter.
	 */
	public void handleOutgoingCall(Context context, String number, Date start){
		try{
			
			if(!outEnabled)
			{
				return;
			}
				
			// The flash pulse starts before the lookup, so it runs while the popup is prepared.
			if(flashEnabled){
			openCamera();
			Thread flashThread = new FlashPulseThread(this,flashInterval,50);
			flashThread.start();
			}

			screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
					
					// Numbers containing *, # or a space get no contact or operator lookup. A null
					// lastNumber throws here, and the outer catch ends the call silently.
					if (lastNumber.contains("*")  || lastNumber.contains("#") || lastNumber.contains(" ")) {
						
					}else{
						
						try{
                            // PhoneLookup's filter URI matches the number against contacts; only
                            // the first row's display name is used.
                            Uri cUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(lastNumber));
                            Cursor cursor = this.context.getContentResolver().query(cUri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
                            if (cursor.moveToFirst()) {
                                callerName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                            }
							cursor.close();

						}
						catch(Exception ex)
						{
							callerName = null;
						}
						
						// The operator lookup runs whether or not a contact name was found.
						lookupNumber(lastNumber);
					}
			
		}catch(Exception x){
			
		}
	}

	/**
	 * Same flow as handleOutgoingCall, but the number comes from the broadcast extras and is
	 * trimmed.
	 */
	public void handleIncomingCall(Context context, String number, Date start){

		try{
			
			if(!inEnabled)
			{
				return;
			}
				
			if(flashEnabled){
			openCamera();
			Thread flashThread = new FlashPulseThread(this,flashInterval,50);
			flashThread.start();
			}	
	
			screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
			// A missing extra makes trim() throw, and the outer catch skips the popup.
			String incomingNumber = extras.getString("incoming_number");
			incomingNumber = incomingNumber.trim();
			
					if (incomingNumber.contains("*")  || incomingNumber.contains("#") || incomingNumber.contains(" ")) {
						
					}else{
						
						try{
                            Uri cUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(incomingNumber));
                            Cursor cursor = this.context.getContentResolver().query(cUri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
                            if (cursor.moveToFirst()) {
                                callerName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                            }
							cursor.close();

						}
						catch(Exception ex)
						{
							callerName = null;
						}
						
						lookupNumber(incomingNumber);
					}

		}catch(Exception x){
			
		}
	}
	  
	/**
	 * Static entry point that lets code holding only a receiver reference turn the torch off.
	 */
	public static void stopFlashFor(PhonecallReceiver receiver)
	{
		receiver.stopFlash();
	}
	
	
	/**
	 * Acts only while flashEnabled is false, the reverse of stopFlash, so alternate calls to the
	 * two toggle the torch.
	 */
	public static void startFlash(PhonecallReceiver receiver)
	{
		if(receiver.flashEnabled)
		{
			return;
		}
		if(camera!=null && cameraParams!=null){
			
		cameraParams = camera.getParameters();
		cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		camera.setParameters(cameraParams);
		camera.startPreview();
		receiver.flashEnabled = true;
		}
	}
	
	
	
	/**
	 * Opens the shared camera only if none is held. On failure it logs, camera stays null, and
	 * later flash calls do nothing.
	 */
	public final void openCamera() {
		
		try {

            if (camera == null) {
                try {
                    camera = Camera.open();
                    cameraParams = camera.getParameters();
                } catch (RuntimeException e) {
                    Log.e("Camera Error. Failed: ", e.getMessage());
                }
            }
        }catch(Exception e){
            e.toString();
        }
    }
	
	/**
	 * Nulls the static camera so the next openCamera opens a fresh one.
	 */
	public final void releaseCamera()
	{
		if(camera!=null){
			camera.release();
			camera = null;
		}
	}
	
	/**
	 * Turns the torch off, stops the preview and clears flashEnabled, so a later startFlash can
	 * act.
	 */
	public final void stopFlash()
	{
		if(!flashEnabled)
		{
			return;
		}
		if(camera!=null && cameraParams!=null){
			
		cameraParams = camera.getParameters();
		cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		camera.setParameters(cameraParams);
		camera.stopPreview();
		flashEnabled = false;
		}
		
	}
	
	/**
	 * An answered incoming call ended. The pending number comes from the extras of this broadcast,
	 * or else from the number parameter, and the info screen is posted to the main looper.
	 */
	public void onIncomingCallEnded(Context ctx, String number, Date start, Date end){

				if(!inEnabled)
				{
					return;
				}

				// A receiver for the end of a call may be a new instance, so openCamera reuses or
				// reopens the static camera before turning the torch off. stopFlash acts because
				// flashEnabled still holds the preference value.
				if(flashEnabled){
				openCamera();
				stopFlash();
				releaseCamera();
				}
				
				// Without the extra, the number heard when the call rang is used.
				pendingNumber = extras.getString("incoming_number", number);
				if(pendingNumber == null)
				{
					return;
				}
				pendingNumber = pendingNumber.trim();
				    
			        final int START_DELAY = 0;
					// Even with a delay of 0, the task is queued and runs only after onReceive has
					// returned.
					new Handler().postDelayed(new CallInfoLaunchTask(this,ctx), START_DELAY);
	
	}
	
	/**
	 * Turns the flash off, then runs the same contact and operator lookup as an incoming call, so
	 * a missed call also shows the popup.
	 */
	public void handleMissedCall(Context context, String number, Date start){
		try{
			
			if(!inEnabled)
			{
				return;
			}
			
			if(flashEnabled){
			openCamera();	
			stopFlash();
			releaseCamera();
			}
			
			screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
					String incomingNumber = extras.getString("incoming_number");
					incomingNumber = incomingNumber.trim();
					
							if (incomingNumber.contains("*")  || incomingNumber.contains("#") || incomingNumber.contains(" ")) {
								
							}else{
								
								try{
                                    Uri cUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(incomingNumber));
                                    Cursor cursor = this.context.getContentResolver().query(cUri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
									if (cursor.moveToFirst()) {
                                        callerName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
									}
									cursor.close();

								}
								catch(Exception ex)
								{
									callerName = null;
								}
								
								lookupNumber(incomingNumber);
							}
					
			}catch(Exception x){
				
			}
	}
	

	/**
	 * Unlike the incoming case, pendingNumber is not set here before the task is posted.
	 */
	public void onOutgoingCallEnded(Context ctx, String number, Date start, Date end){

				if(!outEnabled)
				{
					return;
				}
				
				if(flashEnabled){
				openCamera();	
				stopFlash();
				releaseCamera();
				}

					
				final int START_DELAY = 0;
				new Handler().postDelayed(new StaticCallInfoLaunchTask(this,ctx), START_DELAY);
				
	}
	
	/**
	 * A state machine over the previous call state: ringing means incoming, off-hook without
	 * ringing means outgoing, and idle ends whichever call came before.
	 */
	public void onPhoneStateChanged(Context context, int state, String number) {
		if(lastState == state){
	            //No change, debounce extras
	            return;
	        }
	        switch (state) {
	            case TelephonyManager.CALL_STATE_RINGING:
	                incoming = true;
	                lastCallDate = new Date();
	                lastNumber = number;
	                handleIncomingCall(context, number, lastCallDate);
	                break;
	                
	            case TelephonyManager.CALL_STATE_OFFHOOK:
	                //Transition of ringing->offhook are pickups of incoming calls.  Nothing done on them
	                if(lastState != TelephonyManager.CALL_STATE_RINGING){
	                    incoming = false;
	                    lastCallDate = new Date();
	                    // The number was stored by the outgoing-call broadcast before this
	                    // off-hook state arrived.
	                    handleOutgoingCall(context, lastNumber, lastCallDate);
	                }               
	                break;
	                
	            case TelephonyManager.CALL_STATE_IDLE:
	                //Went to idle-  this is the end of a call.  What type depends on previous state(s)
	                if(lastState == TelephonyManager.CALL_STATE_RINGING){
	                    //Ring but no pickup-  a miss
	                    handleMissedCall(context, lastNumber, lastCallDate);
	                }
	                else if(incoming){
	                    // Reached after ringing, then off-hook, then idle, that is, an answered
	                    // incoming call.
	                    onIncomingCallEnded(context, lastNumber, lastCallDate, new Date());
	                }
	                else{
	                    onOutgoingCallEnded(context, lastNumber, lastCallDate, new Date());
	                }                               
	                break;
	        }
	        // Updated only after the switch, so every test above compares against the previous
	        // state.
	        lastState = state;
	}
	
    @Override
    public void onReceive(Context context, Intent intent) {

        // Stored before the try so that the handlers can read the extras even if the preference
        // reads fail.
        extras = intent.getExtras();
        try{

        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("myPrefs", 0);
        this.context = context;

        if(extras!=null){
        String storedPosition = this.prefs.getString("pos", "0");
        // If "pos" does not parse, the catch skips the remaining reads, and the three flags keep
        // their earlier values, false on a fresh instance.
        position = Integer.parseInt(storedPosition);
        inEnabled = this.prefs.getBoolean("inChecked", true);
        outEnabled = this.prefs.getBoolean("outChecked", true);
        flashEnabled = this.prefs.getBoolean("flashChecked", true);
        }
        }catch(Exception e){

        }


        // The outgoing-call broadcast only records the number, which the later off-hook state
        // uses.
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL))
        {
            lastNumber = intent.getExtras().getString(Intent.EXTRA_PHONE_NUMBER);
        }
        else
        {

            String stateStr = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            String number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
            // An unrecognised state string leaves 0, the value of CALL_STATE_IDLE, so it is
            // treated as the end of a call.
            int state = 0;
            if(stateStr.equals(TelephonyManager.EXTRA_STATE_IDLE)){
                state = TelephonyManager.CALL_STATE_IDLE;
            }
            else if(stateStr.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)){
                state = TelephonyManager.CALL_STATE_OFFHOOK;
            }
            else if(stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING)){
                state = TelephonyManager.CALL_STATE_RINGING;
            }
            onPhoneStateChanged(context, state, number);
        }
    }
}
