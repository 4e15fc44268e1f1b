package com.velreza.ptscorecalc;

import static com.velreza.ptscorecalc.APFTScoreCalcApp.logDebug;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.regex.Pattern;

/**
 * One activity handles every listener for the screen and dispatches on view id. Entered text,
 * spinner choices and scores are kept in APFTScoreCalcApp rather than in fields here, so they
 * outlive a recreated activity.
 */
public class APFTScoreCalcActivity extends Activity implements View.OnClickListener,
															   View.OnFocusChangeListener,
															   AdapterView.OnItemSelectedListener, 
															   View.OnTouchListener,
															   TextView.OnEditorActionListener,
															   View.OnKeyListener{

	//Variables
	private APFTScoreCalcApp application;
	//Constants
	private static final int DIALOG_INVALID_INPUT = 0; //Invalid Inputs
	
	//Constructor
	public APFTScoreCalcActivity(){
		logDebug("APFTScoreCalcActivity.constructor()");
	}
	
	//OnCreate
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logDebug("APFTScoreCalcActivity.onCreate(Bundle)");
		
		application = (APFTScoreCalcApp)getApplication();
		
		// Must run before any findViewById below, or every lookup returns null.
		setContentView(R.layout.apftscorecalcactivity);

		//Initialize Variables
		Spinner spnGender = (Spinner)findViewById(R.id.spn_gender);
		Spinner spnAge = (Spinner)findViewById(R.id.spn_age);
		EditText edtTxtPushUps = (EditText)findViewById(R.id.edtxt_pushups);
		EditText edtTxtSitUps = (EditText)findViewById(R.id.edtxt_situps);
		Spinner spnAerobic = (Spinner)findViewById(R.id.spn_aerobic);
		EditText edtTxtAerobic = (EditText)findViewById(R.id.edtxt_aerobic);

		//Setup Gender Spinner
		ArrayAdapter<CharSequence> adpGender = ArrayAdapter.createFromResource(
				this, R.array.spinner_gender,android.R.layout.simple_spinner_item);
		// The min/max labels are only filled in onItemSelected, so each listener is attached
		// before the adapter and selection are set.
		spnGender.setOnItemSelectedListener(this);
		adpGender.setDropDownViewResource(
				android.R.layout.simple_spinner_dropdown_item);
		spnGender.setAdapter(adpGender);
		//Setup Age Spinner
		ArrayAdapter<CharSequence> adpAge = ArrayAdapter.createFromResource(
				this,R.array.spinner_age,android.R.layout.simple_spinner_item);
		spnAge.setOnItemSelectedListener(this);
		adpAge.setDropDownViewResource(
				android.R.layout.simple_spinner_dropdown_item);
		spnAge.setAdapter(adpAge);
		//Setup Aerobic Spinner
		ArrayAdapter<CharSequence> adpAerobic = ArrayAdapter.createFromResource(
				this,R.array.spinner_aerobic,android.R.layout.simple_spinner_item);
		spnAerobic.setOnItemSelectedListener(this);
		adpAerobic.setDropDownViewResource(
				android.R.layout.simple_spinner_dropdown_item);
		spnAerobic.setAdapter(adpAerobic);
		
		//Populate views from values held in the application
		spnGender.setSelection(application.getIntGender());
		// Positions come from the application, so they must stay within the spinner arrays.
		// onItemSelected reads all three spinners, so their order here does not matter.
		spnAge.setSelection(application.getIntAgeGroup());
		spnAerobic.setSelection(application.getIntAerobicEvent());
		// Restores text saved earlier by onKey and onEditorAction. Nothing here saves it.
		edtTxtPushUps.setText(application.getStrPushUps());
		edtTxtSitUps.setText(application.getStrSitUps());
		edtTxtAerobic.setText(application.getStrAerobicTime());

		//Set Listeners
        //Enter on push-up edit
        edtTxtPushUps.setOnEditorActionListener(this);
        //Enter on pu edit
        edtTxtPushUps.setOnKeyListener(this);
        //PU Edit touch
        edtTxtPushUps.setOnTouchListener(this);        
        //Enter on su edit
        edtTxtSitUps.setOnEditorActionListener(this);
        //Enter on su edit
        edtTxtSitUps.setOnKeyListener(this);
        //Hit enter on aerobic edit
        edtTxtAerobic.setOnEditorActionListener(this);
        //Hit enter on aerobic edit
        edtTxtAerobic.setOnKeyListener(this);
		//Focus Changes
		edtTxtPushUps.setOnFocusChangeListener(this);
		edtTxtSitUps.setOnFocusChangeListener(this);
		edtTxtAerobic.setOnFocusChangeListener(this);

		//No keyboard for push-ups until the field is touched
		edtTxtPushUps.setInputType(InputType.TYPE_NULL);

		//Set button listeners
		findViewById(R.id.btn_clear).setOnClickListener(this);
		findViewById(R.id.btn_log).setOnClickListener(this);
		findViewById(R.id.btn_calculate).setOnClickListener(this);
		//Set linearLayout Listener
		findViewById(R.id.linlayout_score).setOnClickListener(this);
		//Display scores
		displayScore();
		
		//AdMob
		AdView adView = (AdView)findViewById(R.id.ad);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
	}
	
	//OnCreateOptions
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		logDebug("APFTScoreCalcActivity.onCreateOptionsMenu(Menu)");
		
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menu, menu);
		
		return super.onCreateOptionsMenu(menu);
	}

	//OnSaveInstanceState
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		logDebug("APFTScoreCalcActivity.onSaveInstanceState(Bundle)");
		super.onSaveInstanceState(outState);
	}
	
	//OnOptionsselected
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		logDebug("APFTScoreCalcActivity.onOptionsItemSelected(MenuItem)");
		
		boolean result;
		
		switch (item.getItemId()) {
			case R.id.menu_main:
				finish();
				result = true;
				break;
			default:
				result = super.onOptionsItemSelected(item);
		}
		
		return result;
	}

	//OnCreateDialog
	@Override
	protected Dialog onCreateDialog(int id) {
		logDebug("APFTScoreCalcActivity.onCreateDialog(" + id + ")");
		
		Dialog dialog = null;
		AlertDialog.Builder builder;
		
		//What my dialog is
		switch (id) {
			//Create Invalid Input Dialog
			case DIALOG_INVALID_INPUT:
				builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.dialog_invalid_title);
				// The message is read from the application. The calculate branch must set it
				// before calling showDialog.
				builder.setMessage(application.getStrInvalidInputMsg());
				builder.setCancelable(false);
				builder.setPositiveButton(R.string.dialog_positive_button, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						// removeDialog drops the cached dialog. The next showDialog then calls
						// onCreateDialog again and picks up the latest message from the
						// application.
						removeDialog(DIALOG_INVALID_INPUT);
					}
				});
				dialog = builder.create();
				dialog.show();
				break;
		}
		
		// Stays null for any id other than DIALOG_INVALID_INPUT.
		return dialog;
	}
	
	//OnClick
	public void onClick(View v){
		//Local variables
		int intSelGenderId = 0;
		int intSelAgeId = 0;
		int intSelAerobicId = 0;
		int intPURaw = 0;		//Raw PU
		int intPUScore = 0;		//Reported PU Score (Capped at 100)
		int intPUExtended = 0;	//logged PU Score 
		int intSURaw = 0;		//Raw SU
		int intSUScore = 0;		//Reported SU Score (Capped at 100)
		int intSUExtended = 0;	//Logged SU Score
		String strAerobicRaw = ""; //STring Version of Aerobic Time
		int intAerobicMinutes = 0;	//Parsed Minutes
		int intAerobicSeconds = 0;	//Parsed Seconds
		int intAerobicScore = 0;	//Reported Aerobic Score (Capped at 100)
		int intAerobicExtended = 0;	//Logged Aerobic Score
		int intLoggedScore = 0;		//Logged Score for Toast message
		
		switch(v.getId()){
			//Clear Button
			case R.id.btn_clear:
				logDebug("APFTScoreCalcActivity.onClick(button_clear)");
				//Clear Scores in Application
				application.clearScores();
				//Display Scores
				displayScore();
				break;
			
			//Calculate Button	
			case R.id.btn_calculate:
				logDebug("APFTScoreCalcActivity.onClick(button_calculate)");
				//Clear Scores in Application
				application.clearScores();

				// Scores were cleared just above, so any invalid entry leaves all scores at zero
				// on screen.
				boolean booInvalidInput = false;
    			//String to hold invalid out put message
    			String strInvalidInputMsg = getString(R.string.dialog_invalid_header);
    			
				//Get variables for calculation
				intSelGenderId = (int)((Spinner)findViewById(R.id.spn_gender)).getSelectedItemId(); 	//Gender
				// With an ArrayAdapter the item id is the position, so these ids are spinner
				// positions.
				intSelAgeId = (int)((Spinner)findViewById(R.id.spn_age)).getSelectedItemId(); 			//Age
				intSelAerobicId = (int)((Spinner)findViewById(R.id.spn_aerobic)).getSelectedItemId();	//Aerobic Type
				
				//Get PU Input
				try{
					// parseInt throws on empty text, spaces, non-digits or values beyond int
					// range. A leading minus is accepted, so a negative count passes through.
					intPURaw = Integer.parseInt(((EditText)findViewById(R.id.edtxt_pushups))
			    			.getEditableText().toString());
			    } catch (NumberFormatException nfe){
			    	//Log Entry
			    	logDebug("APFTScoreCalcActivity.calculate Invalid PU Entry");
					//Boolean
					booInvalidInput = true;
					//Error Message
			    	strInvalidInputMsg = strInvalidInputMsg
			    			+ getString(R.string.dialog_invalid_pu);
			    }
				//Get SU Input
				try{
					// Sit-ups are checked even when push-ups failed. The aerobic time is checked
					// too, so one dialog lists every bad field.
					intSURaw = Integer.parseInt(((EditText)findViewById(R.id.edtxt_situps))
			    			.getEditableText().toString());
			    } catch (NumberFormatException nfe){
			    	//Log Entry
			    	logDebug("APFTScoreCalcActivity.calculate Invalid SU Entry");
					//Boolean
					booInvalidInput = true;
					//Error Message
			    	strInvalidInputMsg = strInvalidInputMsg
			    			+ getString(R.string.dialog_invalid_su);
			    }
				//Get run time
				strAerobicRaw = ((EditText)findViewById(R.id.edtxt_aerobic))
		    			.getEditableText().toString();
				//Use Regex to match input
				if (Pattern.matches("[0-5][0-9]:[0-5][0-9]",strAerobicRaw)){
					//Parse Input then enter into application and logger
					try{
						//Parse time: Minutes
						intAerobicMinutes = Integer.parseInt(strAerobicRaw.split(":")[0]);
						//Parse Time: Seconds
						intAerobicSeconds = Integer.parseInt(strAerobicRaw.split(":")[1]);
					} catch (NumberFormatException nfe) {
				    	//Log Entry
				    	logDebug("APFTScoreCalcActivity.calculate Invalid Aerobic time Entry");
						//Boolean
						booInvalidInput = true;
						//Error Message
				    	strInvalidInputMsg = strInvalidInputMsg
				    			+ getString(R.string.dialog_invalid_aero);
				    }
				}else{
					//Log Entry
			    	logDebug("APFTScoreCalcActivity.calculate Invalid Aerobic time Entry");
					//Boolean
					booInvalidInput = true;
					//Error Message
			    	strInvalidInputMsg = strInvalidInputMsg
			    			+ getString(R.string.dialog_invalid_aero);
				}
  
				//Check boolean, see if anything invalid. 
				//If so, generate dialog, then return from onclick statement
				
				if (booInvalidInput){
					//Set the value to be printed to the dialog
					application.setStrInvalidInputMsg(strInvalidInputMsg);
					//Display Scores
					displayScore();
					//Generate Dialog
					showDialog(DIALOG_INVALID_INPUT);
					//Return out to caller
					break;
				}
				
				//Calculate Event scores
				intPUScore = APFTCalculator.calculatePushUpScore(intSelGenderId,intSelAgeId,intPURaw);
				intSUScore = APFTCalculator.calculateSitUpScore(intSelGenderId,intSelAgeId,intSURaw);
				// Reached only when all three inputs parsed. The time had to be exactly two
				// digits, a colon and two digits, each first digit 0-5. So minutes and seconds are
				// each 0-59, and "9:30" or "60:00" are rejected.
				intAerobicScore = APFTCalculator.calculateAerobicEvent(intSelAerobicId,intSelGenderId,intSelAgeId,intAerobicMinutes,intAerobicSeconds);

				//Check for Extended Scores
				if (intPUScore >= 100){
					// A score at or above 100 is shown as 100 and the uncapped value is kept as
					// extended. Below 100 the extended value stays 0. For example, 112 becomes
					// score 100 and extended 112, while 95 stays score 95 and extended 0.
					intPUExtended = intPUScore;
					intPUScore = 100;
				}
				if (intSUScore >= 100){
					intSUExtended = intSUScore;
					intSUScore = 100;
				}
				if (intAerobicScore >= 100){
					intAerobicExtended = intAerobicScore;
					intAerobicScore = 100;
				}
				
				//Log Result in application
				application.setIntPURaw(intPURaw);
				application.setIntSURaw(intSURaw);
				application.setStrAerobicRaw(strAerobicRaw);
				application.setIntPUScore(intPUScore);
				application.setIntPUExtended(intPUExtended);
				application.setIntSUScore(intSUScore);
				application.setIntSUExtended(intSUExtended);
				application.setIntAerobicScore(intAerobicScore);
				application.setIntAerobicExtended(intAerobicExtended);
				
				//Log Result in Logger
				logDebug("APFTScoreCalcActivity.calculate Gender: " + intSelGenderId);
				logDebug("APFTScoreCalcActivity.calculate Age Group: " + intSelAgeId);
				logDebug("APFTScoreCalcActivity.calculate PU Score: " + intPUScore);
				logDebug("APFTScoreCalcActivity.calculate SU Score: " + intSUScore);
				logDebug("APFTScoreCalcActivity.calculate Aerobic Score: " + intAerobicScore);
				logDebug("APFTScoreCalcActivity.calculate Extended PU Score: " + intPUExtended);
				logDebug("APFTScoreCalcActivity.calculate Extended SU Score: " + intSUExtended);
				logDebug("APFTScoreCalcActivity.calculate Extended Aerobic Score: " + intAerobicExtended);
				//Refresh scores display
				displayScore();
				break;
			
			//Log Button	
			case R.id.btn_log:
				logDebug("APFTScoreCalcActivity.onClick(button_log)");
				
				Toast toastNotification;
				int duration = Toast.LENGTH_SHORT;
				
				//See if there is a score to be logged
				if (application.getIntPUScore() == 0){
					// Only the push-up score is checked. A zero push-up score blocks logging even
					// when other events scored.
					toastNotification = Toast.makeText(getApplicationContext(), getString(R.string.toast_score_not_logged), duration);
					toastNotification.show();
					break;
				}
				//Create an APFTDatabaseRecord item
				APFTDatabaseRecord newRecord = new APFTDatabaseRecord();
				//Populate Record from the application varialbes
				newRecord.intGender = application.getIntGender();
				// Gender, age group and event come from the application, which onItemSelected
				// updates, not from the spinners directly.
				newRecord.intAgeGroup = application.getIntAgeGroup();
				newRecord.intPURaw = application.getIntPURaw();
				newRecord.intPUScore = application.getIntPUScore();
				newRecord.intPUExtended = application.getIntPUExtended();
				newRecord.intSURaw = application.getIntSURaw();
				newRecord.intSUScore = application.getIntSUScore();
				newRecord.intSUExtended = application.getIntSUExtended();
				newRecord.strAerobicRaw = application.getStrAerobicRaw();
				newRecord.intAerobicEvent = application.getIntAerobicEvent();
				
				//Aerobic score only counts for the run; set to zero for non-run events
				if (application.getIntAerobicEvent() != 0){
					newRecord.intAerobicScore = 0;
				}else{
					newRecord.intAerobicScore = application.getIntAerobicScore();
				}
				// Copied whatever event is selected, unlike intAerobicScore above.
				newRecord.intAerobicExtended = application.getIntAerobicExtended();
				//Set Pass/Fail depending on scores
				if (newRecord.intPUScore >=60 && newRecord.intSUScore >= 60 && application.getIntAerobicScore() >= 60){
					// Reads the application's aerobic score, not the record's zeroed one. So swim,
					// bike or walk still need 60 there to pass. These literal strings are what the
					// record stores.
					newRecord.strPassFail = "Pass";
				}else{
					newRecord.strPassFail = "Fail";
				}
				//Log record in Database 'myDatabase'
				application.getMyDatabase().createRecord(newRecord);

				//Total score to be reported
				intLoggedScore = application.getIntPUScore() + application.getIntSUScore() + newRecord.intAerobicScore;
				
				//Create String for Toast
				toastNotification = Toast.makeText(
						getApplicationContext(), 
						getString(R.string.toast_logged_score) + intLoggedScore, 
						duration);
				// The total uses the record's aerobic score, so for a non-run event it is push-ups
				// plus sit-ups only. For example, 80 + 70 gives 150.
				toastNotification.show();
				
				break;
			//ScoreLayout Button
			case R.id.linlayout_score:
				logDebug("APFTScoreCalcActivity.onClick(linearlayout_score)");
				
	    		//Get scores in application
	    		intPUScore = application.getIntPUScore();
				intSUScore = application.getIntSUScore();
				intAerobicScore = application.getIntAerobicScore();
				intPUExtended = application.getIntPUExtended();
				intSUExtended = application.getIntSUExtended();
				intAerobicExtended = application.getIntAerobicExtended();

				//Create String of APFT Score
				String strAPFTScore;
				
				//See if on extension
				if (intPUScore == 100 && intSUScore == 100 && intAerobicScore == 100){
					// The extended sum is used only when all three are exactly 100. For example,
					// extended 110, 105 and 100 share 315. The aerobic score is added whatever
					// event is selected.
					strAPFTScore = getString(R.string.share_message,
							intPUExtended + intSUExtended + intAerobicExtended);
				}else{
					strAPFTScore = getString(R.string.share_message,
							intPUScore + intSUScore + intAerobicScore);
				}
				
				Intent intent = new Intent(Intent.ACTION_SEND);
				
				intent.setType(getString(R.string.intent_send_plain));
				
				intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_title));
				intent.putExtra(Intent.EXTRA_TEXT, strAPFTScore);
				
				// The chooser asks the user which app should handle the share each time.
				startActivity(Intent.createChooser(intent, getString(R.string.share_chooser_title)));
				break;
			//Undefined
			default:
				logDebug("APFTScoreCalcActivity.onClick(undefined)");
				break;
		}
	}

	//OnFocus Change
	public void onFocusChange(View v, boolean hasFocus){
		// On gaining focus a field is emptied only if it still holds its default text. Typed
		// values are kept.
		switch(v.getId()){
			//Push-Up Edit Text
			case R.id.edtxt_pushups:
				logDebug("APFTScoreCalcActivity.onFocusChange(edittext_pushups)");
				//When focus gained, get text, if it matches default, clear
				if (hasFocus){
					//Create PU text edit instance
					EditText editTextPU = (EditText)findViewById(R.id.edtxt_pushups);
					//Compare string
					if(editTextPU.getText().toString().equals(getString(R.string.textedit_pu_default))){
						editTextPU.setText("");
					}
				}
				break;
			//SitUp Edit Text
			case R.id.edtxt_situps:
				logDebug("APFTScoreCalcActivity.onFocusChange(edittext_situps)");
				//When focus gained, get text, if it matches default, clear
				if (hasFocus){
					//Create SU text edit instance
					EditText editTextSU = (EditText)findViewById(R.id.edtxt_situps);
					//Compare string
					if(editTextSU.getText().toString().equals(getString(R.string.textedit_su_default))){
						editTextSU.setText("");
					}
				}
				break;
			//Aerobic Text View
			case R.id.edtxt_aerobic:
				logDebug("APFTScoreCalcActivity.onFocusChange(edittext_aerobic)");
				if (hasFocus){
					//Create Aerobic text edit instance
					EditText editTextRT = (EditText)findViewById(R.id.edtxt_aerobic);
					//Compare string
					if(editTextRT.getText().toString().equals(getString(R.string.textedit_aerobic_default))){
						editTextRT.setText("");
					}
				}
				break;
			default:
				logDebug("APFTScoreCalcActivity.onFocusChange(undefined)");
		}
	}
	
	//OnItemSelected
	public void onItemSelected(AdapterView<?> parent, View view, int intId,long lngId) {
		//Local Variables
	    int intSelGenderId = (int)((Spinner)findViewById(R.id.spn_gender)).getSelectedItemId();	 //Gender
	    // All three spinners are read whatever changed, because the aerobic limits depend on
	    // event, gender and age together.
	    int intSelAgeId = (int)((Spinner)findViewById(R.id.spn_age)).getSelectedItemId();			 //Ages
	    int intSelAerobicId = (int)((Spinner)findViewById(R.id.spn_aerobic)).getSelectedItemId();	 //Aerobic Test
 
	    //Run on Adapter var
	    switch(parent.getId()){
	    	
	    	//If AdapterView is Gender or Ages (Gender/Age Group)
	    	case R.id.spn_gender:
	    	case R.id.spn_age:
	    		// Gender or age changes refresh every min/max label, including aerobic, but do not
	    		// clear the scores.
	    		logDebug("APFTScoreCalcActivity.onItemSelected(AdapterView, spn_gender/spn_age, intId, lngId )");
		    	//Update application data
		    	application.setIntGender(intSelGenderId);
		    	application.setIntAgeGroup(intSelAgeId);
		    	
	    		//Now we adjust all the text views values for Min and Max reps
	    		((TextView)findViewById(R.id.txtview_pu_min)).setText(APFTCalculator.calculateMinPUReps(intSelGenderId, intSelAgeId));
	    		((TextView)findViewById(R.id.txtview_pu_max)).setText(APFTCalculator.calculateMaxPUReps(intSelGenderId, intSelAgeId));
	    		((TextView)findViewById(R.id.txtview_su_min)).setText(APFTCalculator.calculateMinSUReps(intSelGenderId, intSelAgeId));
	    		((TextView)findViewById(R.id.txtview_su_max)).setText(APFTCalculator.calculateMaxSUReps(intSelGenderId, intSelAgeId));
	    		((TextView)findViewById(R.id.txtview_aerobic_min)).setText(APFTCalculator.calculateMinAerobicTime(intSelAerobicId, intSelGenderId, intSelAgeId));
	    		((TextView)findViewById(R.id.txtview_aerobic_max)).setText(APFTCalculator.calculateMaxAerobicTime(intSelAerobicId, intSelGenderId, intSelAgeId));
	    		break;
	    		
	    	//If AdapterView is Aerobic Type Spinner
	    	case R.id.spn_aerobic:
	    		// Changing the event clears the scores, since a score computed for one event does
	    		// not apply to another.
	    		logDebug("APFTScoreCalcActivity.onItemSelected(AdapterView, spn_aerobic, intId, lngId )");
	    		// A recreated screen reports its restored event too; that one keeps the scores.
	    		boolean booNewEvent = (intSelAerobicId != application.getIntAerobicEvent());
				//Update application data
				application.setIntAerobicEvent(intSelAerobicId);
				
				//Change aerobic text displays
				//Find Created Text Views
				TextView txtviewAerobic = (TextView)findViewById(R.id.txtview_aerobic);
				TextView txtviewScore2 = (TextView)findViewById(R.id.txtview_score2);
		    	// Positions 0-3 must match the order of spinner_aerobic. Any other position leaves
		    	// the labels as they were.
		    	switch(intId){
		    		case 0:
		    			//Set display to default strings for RUN
		    			txtviewAerobic.setText(R.string.textview_run);
		    			txtviewScore2.setText(R.string.textview_extended);
		    			break;		    		
		    		case 1:
		    			txtviewAerobic.setText(R.string.textview_swim);
		    			txtviewScore2.setText(R.string.textview_promotion);
		    			break;		    		
		    		case 2:
		    			txtviewAerobic.setText(R.string.textview_bike);
		    			txtviewScore2.setText(R.string.textview_promotion);
		    			break;		    		
		    		case 3:
		    			txtviewAerobic.setText(R.string.textview_walk);
		    			txtviewScore2.setText(R.string.textview_promotion);
		    			break;
		    	}	      
				
				//Adjust Min/Max Aerobic times
				((TextView)findViewById(R.id.txtview_aerobic_min)).setText(APFTCalculator.calculateMinAerobicTime(intSelAerobicId, intSelGenderId, intSelAgeId));
				((TextView)findViewById(R.id.txtview_aerobic_max)).setText(APFTCalculator.calculateMaxAerobicTime(intSelAerobicId, intSelGenderId, intSelAgeId));	      
	      
				//Clear Scores in Application
				if (booNewEvent) {
					application.clearScores();
				}
				//Display Clear scores
				displayScore();
				break;		
			default:
				logDebug("APFTScoreCalcActivity.onItemSelected(AdapterView, undefined, intId, lngId )");
		}
	}

	//OnNothing selected
	public void onNothingSelected(AdapterView<?> parent) {
		//Not implemented
	}

	//OnTouch
	public boolean onTouch(View v, MotionEvent event) {
		// Only the push-up field registers this listener here.
		boolean result;
		
		switch(v.getId()){
			case R.id.edtxt_pushups:
				// The field starts as TYPE_NULL so no keyboard opens. The first touch switches it
				// to numeric and forwards the event so it still gets focus and cursor. Returning
				// true stops the field handling the touch twice.
				logDebug("APFTScoreCalcActivity.onTouch(edttxt_pushups, MotionEvent)");
				//Initialize
				EditText edtTxt = (EditText)findViewById(R.id.edtxt_pushups);
				//Set to numeric
				edtTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
				//Send touch event
            	edtTxt.onTouchEvent(event);
            	//Result when handled in this code
            	result = true;
            	break;
			default:
				logDebug("APFTScoreCalcActivity.onTouch(undefined, MotionEvent)");
				//Let the activity decide
            	result = super.onTouchEvent(event);
		}
		
		return result;
	}

	//OnEditorAction	
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {	
		//Run when user hits ENTER, may not be in current context.
		switch(v.getId()){
			//PU Edit Text
			case R.id.edtxt_pushups:
				// Saves the text when the editor action fires. Returning false lets the default
				// action, such as moving focus, still happen.
				logDebug("APFTScoreCalcActivity.onEditorAction(edttxt_pushups, actionId, event)");
				application.setStrPushUps(v.getText().toString());
				break;
			//SU Edit Text
			case R.id.edtxt_situps:
				logDebug("APFTScoreCalcActivity.onEditorAction(edttxt_situps, actionId, event)");
				application.setStrSitUps(v.getText().toString());
				break;
			//Aerobic Edit Text
			case R.id.edtxt_aerobic:
				logDebug("APFTScoreCalcActivity.onEditorAction(edttxt_aerobic, actionId, event)");
				application.setStrAerobicTime(v.getText().toString());
				break;
			default:
				logDebug("APFTScoreCalcActivity.onEditorAction(undefined, actionId, event)");
		}
		//Event not consumed, false result
		return false;
	}

	
	//OnKey
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		//Run when key is released, may not be in current context.
		switch(v.getId()){
			//PU Edit Text
			case R.id.edtxt_pushups:
				// Only ACTION_UP saves the text. By then the key has been applied, so the
				// application holds the current field contents.
				switch(event.getAction()){
					//When key raised
					case KeyEvent.ACTION_UP:
						logDebug("APFTScoreCalcActivity.onKey(edttxt_pushups, keyCode, ACTION_UP)");
						application.setStrPushUps(((EditText)findViewById(R.id.edtxt_pushups)).getText().toString());					
						break;
				}
				break;
			//SU Edit Text
			case R.id.edtxt_situps:
				switch(event.getAction()){
					//When key raised
					case KeyEvent.ACTION_UP:
						logDebug("APFTScoreCalcActivity.onKey(edttxt_situps, keyCode, ACTION_UP)");
						application.setStrSitUps(((EditText)findViewById(R.id.edtxt_situps)).getText().toString());					
						break;
				}
				break;
			//Aerobic Edit Text
			case R.id.edtxt_aerobic:
				switch(event.getAction()){
					//When key raised
					case KeyEvent.ACTION_UP:
						logDebug("APFTScoreCalcActivity.onKey(edttxt_aerobic, keyCode, ACTION_UP)");
						application.setStrAerobicTime(((EditText)findViewById(R.id.edtxt_aerobic)).getText().toString());					
						break;
				}
				break;
			default:
				logDebug("APFTScoreCalcActivity.onKey(undefined, keyCode, event)");
		}
		//Event not consumed, false result
		return false;
	}
	
	//Score Display, changes Text Views to accurate scores from application, Updates score on screen to those in application.
	private void displayScore(){
		// Redraws every score view from the application. It never reads the edit fields.
		logDebug("APFTScoreCalcActivity.displayScore()");
		
		//Local Variables
		int intPUScore = application.getIntPUScore();
		int intSUScore = application.getIntSUScore();
		int intAerobicScore = application.getIntAerobicScore();
		int intPUExtended = application.getIntPUExtended();
		int intSUExtended = application.getIntSUExtended();
		int intAerobicExtended = application.getIntAerobicExtended();
		
		// The second row is reset to the zero text first, so only the branches below fill it.
		//Hide when not contributing
		((TextView)findViewById(R.id.txtview_pu_score2)).setText(getString(R.string.textview_score_zero));
		((TextView)findViewById(R.id.txtview_su_score2)).setText(getString(R.string.textview_score_zero));
		((TextView)findViewById(R.id.txtview_aerobic_score2)).setText(getString(R.string.textview_score_zero));
		((TextView)findViewById(R.id.txtview_total_score2)).setText(getString(R.string.textview_score_zero));
		//Update regardless of selection
		((TextView)findViewById(R.id.txtview_pu_score1)).setText( "" + intPUScore);
		((TextView)findViewById(R.id.txtview_su_score1)).setText( "" + intSUScore);
					
		// Position 0 is the run. Positions 1-3 use the promotion row. Any other position leaves
		// the aerobic and total views unchanged.
		switch((int)((Spinner)findViewById(R.id.spn_aerobic)).getSelectedItemId()){
			//Case 0: Run Selected
			case 0:
				//Update Scores
				((TextView)findViewById(R.id.txtview_aerobic_score1)).setText( "" + intAerobicScore);
				((TextView)findViewById(R.id.txtview_total_score1)).setText( "" + (intPUScore + intSUScore + intAerobicScore));
				
				//See if on extension
				if (intPUScore == 100 && intSUScore == 100 && intAerobicScore == 100){
					((TextView)findViewById(R.id.txtview_pu_score2)).setText( "" + intPUExtended);
					((TextView)findViewById(R.id.txtview_su_score2)).setText( "" + intSUExtended);
					((TextView)findViewById(R.id.txtview_aerobic_score2)).setText( "" + intAerobicExtended);
					((TextView)findViewById(R.id.txtview_total_score2)).setText( "" + (intPUExtended + intSUExtended + intAerobicExtended));
				}
				// For the run, the extended row is filled only when all three scores are exactly
				// 100.
				break;
				
			//Case 1,2,3: Swim, Bike, Walk Selected
			case 1:
			case 2:
			case 3:
				// Integer division drops the half. For example, 85 + 90 = 175, and 175 / 2 = 87,
				// so the promotion total is 85 + 90 + 87 = 262.
				int intAerobicPromo = (intPUScore + intSUScore) / 2;
				//Aerobic event does not count toward the main score
				((TextView)findViewById(R.id.txtview_aerobic_score1)).setText( R.string.textview_score_zero);
				//Just the PU and SU scores for Main
				((TextView)findViewById(R.id.txtview_total_score1)).setText( "" + (intPUScore + intSUScore));
				//Print all three scores
				((TextView)findViewById(R.id.txtview_pu_score2)).setText( "" + intPUScore);
				((TextView)findViewById(R.id.txtview_su_score2)).setText( "" + intSUScore);
				((TextView)findViewById(R.id.txtview_aerobic_score2)).setText( "" + intAerobicPromo);
				((TextView)findViewById(R.id.txtview_total_score2)).setText( "" + (intPUScore + intSUScore + intAerobicPromo));
				break;
		}

		//Print PF
		// Pass needs all three at least 60, including the aerobic score for non-run
		// events. All three at zero shows a blank, which keeps the cleared state from
		// reading as a fail.
		if (intPUScore >= 60 && intSUScore >= 60 && intAerobicScore >= 60){
			((TextView)findViewById(R.id.txtview_pf_score)).setText(getString(R.string.textview_pf_pass));
			((TextView)findViewById(R.id.txtview_pf_score)).setTextColor(getResources().getColor(R.color.green_color));
		} else if (intPUScore == 0 && intSUScore == 0 && intAerobicScore == 0){
			((TextView)findViewById(R.id.txtview_pf_score)).setText("");
		} else {
			((TextView)findViewById(R.id.txtview_pf_score)).setText(getString(R.string.textview_pf_fail));
			((TextView)findViewById(R.id.txtview_pf_score)).setTextColor(getResources().getColor(R.color.red_color));
		}
	}
}
