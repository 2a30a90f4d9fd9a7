/*
 * Runs an Android TV screen that lists scheduled recordings and reminders, plays or deletes
 * recordings, and sets where recordings are stored: a local or external-media directory, or an SMB
 * share on a NAS. On creation it reads intent extras, loads preferences in initFields, and parses
 * the saved recording and reminder JSON files in loadRecordings. It then wires the menu in
 * bindViews and attaches a RecordingAdapter to the grid. The adapters call back through
 * RecordingCallbacks, and every change is written back by saveRecordings or saveReminders, which
 * also rebuild the parallel title and time lists. Two AsyncTasks do the network work: SearchState
 * lists NAS share folders and PlaylistItem removes a recording file from a share.
 */
package com.gardario.im;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import cloud.CloudSync;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage$2;
import com.hierynomus.mssmb2.SMBApiException;
import com.hierynomus.msfscc.FileAttributes;
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;
import com.hierynomus.protocol.commons.EnumWithValue;
import com.hierynomus.smbj.SMBClient;
import com.hierynomus.smbj.auth.AuthenticationContext;
import com.hierynomus.smbj.connection.Connection;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.smbj.share.DiskShare;
import com.rapid7.client.dcerpc.mssrvs.ServerService;
import com.rapid7.client.dcerpc.mssrvs.dto.NetShareInfo0;
import com.rapid7.client.dcerpc.transport.SMBTransportFactories;
import com.gardario.im.guides.RecordingGuideActivity;
import com.gardario.im.maxxonline.R;
import com.nononsenseapps.filepicker.FilePickerActivity;

import app.dialogs.AppUtils;
import dialogs.DialogFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import main.AppSettings;

import adapters.ReminderAdapter;
import adapters.RecordingAdapter;
import strings.StringTable;


import org.json.JSONArray;
import org.json.JSONObject;

import models.SlideAnimation;
import model.Recording;
import models.Reminder;
import models.FolderItem;

import codec.StringDecoder;

import text.TextDecoder;

import callbacks.RecordingCallbacks;

import tv.implayer.styles.ImSwitch;

import jp.wasabeef.blurry.Blurry;

import display.ResultDisplay;

import display.Cache;

import labels.LabelResolver;

/**
 * Acts as its own spinner listener: addItemsSpinnerStart and addItemsSpinnerEnd both register
 * this, and onItemSelected tells the two spinners apart only by which awaiting flag is set.
 */
public class RecordingActivity extends Activity implements RecordingCallbacks, AdapterView.OnItemSelectedListener {

    /**
     * Both spinners are created again each time the settings dialog opens, so these fields always
     * point at the views of the latest dialog.
     */
    private Spinner startSpinner;
    private Spinner endSpinner;

    /**
     * Search box whose watcher filters the recording grid; onKeyUp empties it when the menu slides
     * back in.
     */
    private EditText searchEditText;

    /**
     * Menu that slides aside when a panel opens (SlideAnimation argument 1 is used wherever it
     * moves aside) and back on BACK (argument 0); onKeyUp branches on its visibility.
     */
    private LinearLayout mainMenuLayout;
    private LinearLayout recordManagerLayout;
    private LinearLayout remindersManagerLayout;
    private LinearLayout recordingManagerLayout;
    /**
     * Assigned in onCreate after bindViews has run, so listeners set up in bindViews can only read
     * it when they fire, not while they are being registered.
     */
    private VerticalGridView recordingVerticalGridView;
    /**
     * Local recording directory; defaults to the public Downloads directory when no value is
     * stored, and is replaced by the choice accepted in showStorageDialog.
     */
    private String storagePath;
    /**
     * Opened with storageKey as its file name, so a different storageKey extra gives a separate
     * preference file.
     */
    SharedPreferences settingsPrefs;
    /**
     * Main preference file named by R.string.preference_file_key; it holds the storage, NAS,
     * clock-style, spinner and channel-change values read and written on this screen.
     */
    private SharedPreferences preferences;
    /**
     * Comes from an intent extra in onCreate; it names settingsPrefs and is part of the reminder
     * JSON file path, so it must be set before initFields and loadRecordings run.
     */
    private String storageKey;

    private Dialog pendingDialog=null;
    private FirebaseFirestore firebaseFirestore;
    /**
     * Reached only by the cloud delete in onRecordingDeleted; initFields only builds the reference
     * and reads nothing from it.
     */
    private CollectionReference recordingsRef;
    private String savedRootDir;
    private String savedSubDir;
    private String savedServer;
    private String savedShare;
    /**
     * NAS panel; showNasSettings makes it visible, and both manager buttons hide it.
     */
    private LinearLayout nasDirLayout;
    /**
     * nasSaved and nasEnabled decide which directory label bindViews shows; accepting a local
     * directory in showStorageDialog sets both to false.
     */
    private boolean nasSaved;
    private boolean nasEnabled;
    /**
     * NAS connection values: loaded from preferences, edited through showNasSettings and
     * saveNasSettings, and read by SearchState on its background thread.
     */
    private String nasHost="";
    private String nasDomain="";
    private String nasUsername="";
    private String nasPassword="";
    private String nasPath="";
    /**
     * Checked first when BACK is released in onKeyUp.
     */
    private LinearLayout settingsLayout;
    private String searchText="";
    private String nasFolder="";
    private List<Reminder> reminders=new ArrayList<>();
    /**
     * Recordings shown in the grid; loadRecordings appends to it, onRecordingDeleted removes from
     * it, and clearRecordings replaces it with a new empty list.
     */
    private List<Recording> recordings= new ArrayList<>();
    /**
     * Holds two entries per pending recording, the title then the channel name, while
     * recordingTimes holds one, so time k pairs with entries 2k and 2k+1 here. Example: one
     * recording "News" on channel "One" gives titles [News, One] and a single time.
     */
    private List<String> recordingTitles = new ArrayList<>();
    /**
     * Alarm times in epoch milliseconds, each one minute before a pending recording's start; only
     * recordings that are neither finished nor failed and that start in the future are added.
     */
    private List<Long> recordingTimes= new ArrayList<>();
    /**
     * Set by showDirectoryDialog to the dialog it has just shown.
     */
    private Dialog activeDialog;

    /**
     * Same two-entries-per-item layout as recordingTitles, for reminders that are not done and lie
     * in the future; reminderTimes keeps the exact start time, with no one-minute lead.
     */
    private List<String> reminderTitles=new ArrayList<>();
    private List<Long> reminderTimes= new ArrayList<>();
    /**
     * Connection details of the last NAS recording selected or deleted, copied from the Recording
     * before being passed to playback or to PlaylistItem.
     */
    private String     recordHost="";
    private String recordSharePath="";
    private String recordDomain;
    private String recordPassword="";
    private String recordUsername="";
    private String recordDir="";
    private String recordFileName="";
    /**
     * String extra from the launching intent, passed on to CloudSync.deleteRecording.
     */
    private String intentExtra="";
    /**
     * Read from preferences with default true and passed to every RecordingAdapter and
     * ReminderAdapter created here.
     */
    private boolean clockStyle;
    /**
     * Gates the cloud delete in onRecordingDeleted; it starts as false.
     */
    private boolean syncEnabled=false;
    /**
     * Set once any recording is deleted, and returned to the caller by finishWithResult.
     */
    private boolean resultChanged=false;


    /**
     * These two flags are true only while their spinner has focus; onItemSelected stores a value
     * only then, so selections made by code are not written back.
     */
    private boolean awaitingStartTime=false;
    private boolean awaitingEndTime=false;

    /**
     * Loads preferences, the Firestore reference and layout handles into fields. It calls
     * findViewById and opens settingsPrefs by storageKey, so it needs the content view inflated
     * and storageKey set first; onCreate keeps that order.
     */
    private void initFields(){
        int seed = TextDecoder.seed();
        String cacheKey = seed*2%seed==0?"":LabelResolver.decode("",55,109);
        ResultDisplay.apply(Cache.lookup(TextDecoder.decode(cacheKey,96)), RecordingActivity.this);
        recordManagerLayout = findViewById(R.id.recordManagerLayout);
        mainMenuLayout = findViewById(R.id.recordLayoutMenuLayout);


        preferences =getSharedPreferences( getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        settingsPrefs =getSharedPreferences( storageKey, Context.MODE_PRIVATE);
        firebaseFirestore=FirebaseFirestore.getInstance();
        int seed1 = TextDecoder.seed();
        // Builds a collection, document, collection path one level at a time; the last reference
        // is kept in recordingsRef.
        CollectionReference collection=firebaseFirestore.collection(TextDecoder.decode(seed1*3%seed1!=0?FirebaseStorage$2.b(75,""):"",4));
        int seed2 = TextDecoder.seed();
        DocumentReference document=collection.document(TextDecoder.decode(seed2*4%seed2==0?"":StringDecoder.decode("",55),84));
        int seed3 = TextDecoder.seed();
        String refKey = seed3*4%seed3!=0?LabelResolver.decode("",113,54):"";
        recordingsRef=document.collection(TextDecoder.decode(refKey,316));

        int seed4 = TextDecoder.seed();
        // Each NAS and storage value falls back to an empty string or false when its key is
        // absent, so later code can call string methods on these fields without null checks.
        savedRootDir=preferences.getString(TextDecoder.decode(seed4*4%seed4!=0?TextDecoder.decode("",38):"",158),"");
        int seed5 = TextDecoder.seed();
        savedSubDir=preferences.getString(TextDecoder.decode(seed5*3%seed5!=0?StringDecoder.decode("",78):"",206),"");
        int seed6 = TextDecoder.seed();
        savedServer=preferences.getString(TextDecoder.decode(seed6*2%seed6!=0?LabelResolver.decode("",38,7):"",340),"");
        int seed7 = TextDecoder.seed();
        savedShare=preferences.getString(TextDecoder.decode(seed7*4%seed7==0?"":TextDecoder.decode("",88),80),"");
        int seed8 = TextDecoder.seed();
        nasDomain=preferences.getString(TextDecoder.decode(seed8*3%seed8==0?"":LabelResolver.decode("",73,65),174),"");
        int seed9 = TextDecoder.seed();
        nasPath=preferences.getString(TextDecoder.decode(seed9*5%seed9!=0?StringDecoder.decode("",101):"",174),"");
        int seed10 = TextDecoder.seed();
        nasFolder=preferences.getString(TextDecoder.decode(seed10*2%seed10==0?"":StringTable.decode(110,""),258),"");
        int seed11 = TextDecoder.seed();
        nasHost=preferences.getString(TextDecoder.decode(seed11*5%seed11==0?"":TextDecoder.decode("",45),-48),"");
        int seed12 = TextDecoder.seed();
        nasUsername=preferences.getString(TextDecoder.decode(seed12*3%seed12!=0?StringTable.decode(86,""):"",88),"");
        int seed13 = TextDecoder.seed();
        nasPassword=preferences.getString(TextDecoder.decode(seed13*4%seed13!=0?StringTable.decode(18,""):"",294),"");
        int seed14 = TextDecoder.seed();
        nasEnabled=preferences.getBoolean(LabelResolver.decode(seed14*5%seed14==0?"":FirebaseStorage$2.b(99,""),161,49),false);
        int seed15 = TextDecoder.seed();
        nasSaved=preferences.getBoolean(TextDecoder.decode(seed15*3%seed15==0?"":TextDecoder.decode("",21),134),false);
        // Used only when the storage-path key has no stored value.
        String def= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        int seed16 = TextDecoder.seed();
        storagePath=preferences.getString(TextDecoder.decode(seed16*5%seed16!=0?LabelResolver.decode("",111,28):"",212),def);
        clockStyle=preferences.getBoolean(getString(R.string.clock_style),true);
        int seed17 = TextDecoder.seed();
        // Loaded here so that showReminderManager and showSettingsDialog can preset their controls
        // from the stored state.
        channelChangeEnabled=preferences.getBoolean(TextDecoder.decode(seed17*3%seed17!=0?TextDecoder.decode("",72):"",266),false);
        recordingManagerLayout=findViewById(R.id.recordingManagerLinearLayout);
        remindersManagerLayout=findViewById(R.id.remindersManagerLayout);
        nasDirLayout=findViewById(R.id.nasDirLayout);
        settingsLayout=findViewById(R.id.settingsLayout);




    }

    /**
     * Empties all three recording lists and deletes the saved recording file, whose path is built
     * the same way saveRecordings builds its path. It then gives the grid a fresh adapter, because
     * the fields now point at new list objects. There is no confirmation step.
     */
    private void clearRecordings(View v){
        recordings=new ArrayList<>();
        recordingTitles=new ArrayList<>();
        recordingTimes= new ArrayList<>();
        int seed=StringDecoder.seed();
        File file= new File(getFilesDir()+LabelResolver.decode(seed*5%seed!=0?FirebaseStorage$2.b(49,""):"",154,36));
        if(file.exists())file.delete();
        RecordingAdapter ra= new RecordingAdapter(recordings, RecordingActivity.this,clockStyle, RecordingActivity.this);
        recordingVerticalGridView.setAdapter(ra);
    }
    /**
     * Starts the recording guide screen; this activity stays underneath it.
     */
    private void openGuide(View v) {
        try {
            Intent intent= new Intent(this, RecordingGuideActivity.class);
            startActivity(intent);
        }catch (RecordingActivity$IOException e){

        }
    }
    /**
     * Wires the menu rows to their handlers, installs the search filter and sets the directory
     * label. It runs after initFields, whose storage and NAS fields the label uses, and before
     * recordingVerticalGridView is assigned; the listeners read that field only when they fire.
     */
    private void bindViews() {
        LinearLayout storageDir=findViewById(R.id.dirLayout);
        LinearLayout exit=findViewById(R.id.exitLayout);
        LinearLayout nasLayout=findViewById(R.id.nasLayout);
        LinearLayout remindersManagerButton=findViewById(R.id.remindersManagerButton);
        LinearLayout recordingManagerButton=findViewById(R.id.recordingManagerButton);
        LinearLayout recordingGuide=findViewById(R.id.recordGuideLayout);
        LinearLayout settings=findViewById(R.id.settingsMenuLayout);
        // Initial focus goes to the recording-manager row; onCreate requests it again after the
        // grid is set up.
        recordingManagerButton.requestFocus();
        TextView directory=findViewById(R.id.dirTextView);
        searchEditText=findViewById(R.id.searchEditTextView);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Rebuilds the filtered list on every change: a recording matches when its
                // lowercased title or channel name contains the lowercased query. Example: query
                // "NEWS" matches the title "Evening News". An empty query matches every recording,
                // since any string contains the empty string.
                try {
                    List<Recording> list=new ArrayList<>();
                    if(recordings!=null){
                        for(Recording recording:recordings){
                            String firstTitle= recording.getTitle().toLowerCase();
                            String secTitle= recording.getChannelName().toLowerCase();
                            if(firstTitle.contains(charSequence.toString().toLowerCase())||
                                    secTitle.contains(charSequence.toString().toLowerCase())){
                                list.add(recording);

                            }
                        }

                    }
                    // Needs the grid's adapter to be a RecordingAdapter; updateList gets the
                    // filtered copy while recordings itself stays whole. A null title or channel
                    // name throws above, and the catch prints it and leaves the grid as it was.
                    RecordingAdapter r= (RecordingAdapter) recordingVerticalGridView.getAdapter();
                    r.updateList(list);
                }catch (Exception e){
                    e.printStackTrace();

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        String storageR= storagePath;
        // The label has three forms: NAS enabled and saved shows the domain followed by the path;
        // NAS enabled but not saved shows a separately stored text; otherwise it shows the local
        // storagePath.
        if (nasEnabled){
            if (nasSaved) {
                int seed=StringTable.seed();
                directory.setText(StringTable.decode(212, seed*2%seed!=0?LabelResolver.decode("",5,87):"")+nasDomain+""+nasPath);
            }else {
                int seed=StringTable.seed();
                String savedText = preferences.getString(StringTable.decode(70,seed*3%seed==0?"":StringTable.decode(3,"")), "");
                int seed1=StringTable.seed();
                directory.setText(StringTable.decode(5,seed1*2%seed1!=0?StringTable.decode(48,""):"")+savedText);

            }

        }else{
            int seed=StringTable.seed();
            directory.setText(StringTable.decode(72,seed*2%seed==0?"":StringDecoder.decode("",39))+storageR+"");
        }

        // Clear-all deletes the saved recording file at once through clearRecordings.
        findViewById(R.id.clearAllButton).setOnClickListener((c)->clearRecordings(c));
        recordingGuide.setOnClickListener(c->openGuide(c));
        storageDir.setOnClickListener(c->openStorageChooser(c));
        nasLayout.setOnClickListener(c->showNasSettings(c));
        exit.setOnClickListener(c->finishWithResult(c));
        // Both manager buttons pass nasDirLayout as the layout to hide, so opening either panel
        // closes the NAS panel.
        recordingManagerButton.setOnClickListener((c)->showRecordingManager(nasDirLayout,c));
        remindersManagerButton.setOnClickListener((c)->showReminderManager(nasDirLayout,c));
        settings.setOnClickListener(s->onSettingsClick(s));
    }

    /**
     * Copies the four edit fields into the NAS fields that SearchState reads, then either warns
     * about an empty host or starts a share scan. The host is the only value checked. An empty
     * username, password or domain is allowed, and an empty username makes SearchState log in
     * anonymously.
     */
    private void saveNasSettings(EditText domain, EditText host, EditText username, EditText password, View view) {
       nasDomain=domain.getText().toString();
       nasHost=host.getText().toString();
        nasUsername=username.getText().toString();
        nasPassword=password.getText().toString();
        if(nasHost.isEmpty()){
            int seed=StringDecoder.seed();
            Toast.makeText(this, StringDecoder.decode(seed*3%seed!=0?TextDecoder.decode("",65):"",236), Toast.LENGTH_SHORT).show();
        }else{
            int seed=StringDecoder.seed();
            String message=seed*4%seed==0?"":LabelResolver.decode("",65,91);
            Toast.makeText(this, StringDecoder.decode(message,-5), Toast.LENGTH_SHORT).show();
            // doInBackground never reads its File arguments, so an empty array is enough to start
            // the task.
            new SearchState().execute(new File[0]);
        }


    }

    /**
     * Shows the NAS panel in place of the two manager panels and fills the edit fields from the
     * current NAS fields. The save listener captures these four EditText views, so saveNasSettings
     * reads whatever the user has typed by the time save is pressed.
     */
    private void showNasSettings(View c) {
        nasDirLayout.setVisibility(View.VISIBLE);
        recordingManagerLayout.setVisibility(View.GONE);
        remindersManagerLayout.setVisibility(View.GONE);
        SlideAnimation slide= new SlideAnimation(mainMenuLayout, 1);
        mainMenuLayout.startAnimation(slide);

        EditText host=findViewById(R.id.newHostNameEdit);
        EditText domain=findViewById(R.id.newNasDomainEdit);
        EditText username=findViewById(R.id.newNasUsernameEdit);
        EditText password=findViewById(R.id.newNasPasswordEdit);
        host.requestFocus();
        host.setText(nasHost);
        domain.setText(nasDomain);
        username.setText(nasUsername);
        password.setText(nasPassword);
        Button save=findViewById(R.id.nasSaveButton);
        save.setOnClickListener((v)->saveNasSettings(domain,host,username,password,v));
       if (nasEnabled&&nasSaved){
           host.setText(nasHost);
           domain.setText(nasDomain);
           username.setText(nasUsername);
           password.setText(nasPassword);
       }

    }

    /**
     * Returns RESULT_OK with a boolean extra telling the caller whether any recording was deleted
     * during this visit. It is the only place on this screen that calls finish, since
     * onBackPressed does nothing.
     */
    private void finishWithResult(View c) {
        try {
        Intent returnIntent = new Intent();
        int seed=TextDecoder.seed();
        returnIntent.putExtra(TextDecoder.decode(seed*5%seed==0?"":StringTable.decode(21,""),132), resultChanged);
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
        }catch (RecordingActivity$IOException e){

        }

    }

    /**
     * Opens the recording panel only when at least one recording is loaded; with an empty list it
     * shows a toast and leaves the screen as it is. menuLayout is the panel to hide, which
     * bindViews passes as nasDirLayout.
     */
    private void showRecordingManager(LinearLayout menuLayout, View n) {
        if(!recordings.isEmpty()){
            menuLayout.setVisibility(View.GONE);
            recordingManagerLayout.setVisibility(View.VISIBLE);
            remindersManagerLayout.setVisibility(View.GONE);
            ((LinearLayout)findViewById(R.id.recordingManagerLinearLayout)).setVisibility(View.VISIBLE);
            SlideAnimation slide= new SlideAnimation(mainMenuLayout, 1);
            mainMenuLayout.startAnimation(slide);

            LinearLayout mainDescLayout=findViewById(R.id.mainDescLayout);
            // 5 is Gravity.RIGHT, so the description panel slides in from the right edge.
            TransitionManager.beginDelayedTransition(mainDescLayout, new Slide(5));
            mainDescLayout.setVisibility(View.VISIBLE);
           recordingVerticalGridView.requestFocus();

        }else{
            Toast.makeText(this, getString(R.string.no_recording), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Clears the reminders, not the recordings: it empties the three reminder lists, deletes the
     * reminder file under filesDir plus storageKey, and attaches a fresh empty ReminderAdapter to
     * the given grid so the emptied list shows at once.
     */
    private void resetRecordingsList(VerticalGridView recordingsManagerVerticalGridView, View p) {

        reminders=new ArrayList<>();
        reminderTitles=new ArrayList<>();
        reminderTimes= new ArrayList<>();

        int seed=LabelResolver.seed();
        // Built from filesDir and storageKey in the same way as the path saveReminders writes to.
        File file= new File(getFilesDir().getAbsolutePath().toString()+""+storageKey+ StringDecoder.decode(seed*3%seed==0?"":StringTable.decode(126,""),272));
        if(file.exists())file.delete();
        ReminderAdapter ra= new ReminderAdapter(reminders, RecordingActivity.this,clockStyle, RecordingActivity.this);
        recordingsManagerVerticalGridView.setAdapter(ra);
    }


    /**
     * Opens the reminders panel only when reminders exist, building a new ReminderAdapter each
     * time so the grid reflects the current list. It wires the clear button to
     * resetRecordingsList. It presets the channel-change checkbox before attaching the listener,
     * so the preset does not fire that listener.
     */
    private void showReminderManager(LinearLayout menuLayout, View n) {
        try {
        if(!reminders.isEmpty()){
            menuLayout.setVisibility(View.GONE);
            recordingManagerLayout.setVisibility(View.GONE);
            remindersManagerLayout.setVisibility(View.VISIBLE);
            SlideAnimation slide= new SlideAnimation(mainMenuLayout, 1);
            mainMenuLayout.startAnimation(slide);

            ((LinearLayout)findViewById(R.id.remindersManagerLayout)).setVisibility(View.VISIBLE);
            Button backButton=findViewById(R.id.remindersLayoutBackButton);
            Button clearButton=findViewById(R.id.clearRemindersButton);
            VerticalGridView remindersManagerVerticalGridView=findViewById(R.id.remindersManagerGridView);
            ReminderAdapter ra= new ReminderAdapter(reminders, RecordingActivity.this,clockStyle, RecordingActivity.this);
            remindersManagerVerticalGridView.setAdapter(ra);
            remindersManagerVerticalGridView.requestFocus();
            clearButton.setOnClickListener(r->resetRecordingsList(remindersManagerVerticalGridView,r));
            CheckBox reminderCheckBox=findViewById(R.id.reminderLayoutCheckBox);
            reminderCheckBox.setChecked(channelChangeEnabled);
            reminderCheckBox.setOnCheckedChangeListener(new ReminderCheckListener(this));

        }else{
            Toast.makeText(this, getString(R.string.no_reminders), Toast.LENGTH_LONG).show();
        }

        }catch (RecordingActivity$IOException e){

        }
    }


    private void onSettingsClick(View s) {
showSettingsDialog();
    }
    /**
     * Only gaining focus changes the description; losing focus leaves the old text in place until
     * the next focused control replaces it.
     */
    private void onChannelChangeFocus(TextView androidTvSettingsText, View arg0, boolean arg1) {
        if(arg1){
            androidTvSettingsText.setText(( getString((R.string.on_the_app_will_switch))));
        }

    }

    /**
     * Stores the switch state in preferences and mirrors it in channelChangeEnabled. The settings
     * switch and the reminders checkbox both read that field for their initial state. apply writes
     * in the background, so the field is what the rest of the screen relies on straight away.
     */
    void onChannelChangeChecked(CompoundButton arg0, boolean isChecked) {
        if(isChecked){
            SharedPreferences.Editor editor=preferences.edit();
            int seed=StringTable.seed();
            editor.putBoolean(StringTable.decode(3,seed*4%seed==0?"":LabelResolver.decode("",58,39)),true).apply();
            channelChangeEnabled=true;
        }else{
            SharedPreferences.Editor editor=preferences.edit();
            int seed=StringTable.seed();
            editor.putBoolean(StringTable.decode(66,seed*4%seed==0?"":LabelResolver.decode("",35,72)),false).apply();
            channelChangeEnabled=false;
        }

    }
    /**
     * Package-visible, unlike the other state fields; initFields loads it from preferences with
     * default false.
     */
    boolean channelChangeEnabled;
    /**
     * Builds the settings dialog afresh each time it opens: new spinners, a switch preset from
     * channelChangeEnabled, and focus listeners that share one description text. Immersive flags
     * are set on the dialog window before it is shown. Focus then moves to the switch, so neither
     * spinner has focus when its first selection is delivered, and onItemSelected stores nothing
     * for it.
     */
    private void showSettingsDialog() {
            //launch main window
            Dialog dialog=DialogFactory.createPauseDialog(RecordingActivity.this,false);
            //SET WINDOW VISIBILITY
            if(AppSettings.immersiveMode) {
                dialog.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            LayoutInflater vi=getLayoutInflater();
            //INFLATE VIEW FOR DIALOG
            View view=vi.inflate(R.layout.recording_activity_settings, null);
            //SET DIALOG VIEW
            dialog.setContentView(view);
            dialog.show();
            //GET DESC VIEW
            TextView androidTvSettingsText=view.findViewById(R.id.androidTvSettingsText);

            ImSwitch onChannelChangeSwitch=view.findViewById(
                    R.id.reminderChangeChannelSwitch);

            // These assign startSpinner and endSpinner, which the focus listeners below are
            // attached to, so they must run before those listeners are set.
            addItemsSpinnerStart(view);
            addItemsSpinnerEnd(view);

            onChannelChangeSwitch.getSwitch().setChecked(channelChangeEnabled);
            onChannelChangeSwitch.setOnFocusChangeListener((v,hasFocus)-> {
                onChannelChangeFocus(androidTvSettingsText,v,hasFocus);
            });
            onChannelChangeSwitch.getSwitch().setOnCheckedChangeListener((button,isChecked)-> {
                onChannelChangeChecked(button,isChecked);
            });
            startSpinner.setOnFocusChangeListener((v,hasFocus)-> {
                onStartSpinnerFocus(androidTvSettingsText,v,hasFocus);
            });
            endSpinner.setOnFocusChangeListener((v,hasFocus)-> {
                onEndSpinnerFocus(androidTvSettingsText,v,hasFocus);
            });

            onChannelChangeSwitch.requestFocus();
    }



    /**
     * Raises awaitingStartTime only while the start spinner holds focus and shows its hint; losing
     * focus lowers the flag, so later selections are not written under the start key.
     */
    private void onStartSpinnerFocus(TextView androidTvSettingsText, View a, boolean f) {
        try {
        if(f){
            androidTvSettingsText.setText(getString(R.string.choose_how_many_minutes));
            awaitingStartTime=true;


        }else{
            awaitingStartTime=false;
        }
        }catch (RecordingActivity$IOException e){

        }
    }
    /**
     * Same as onStartSpinnerFocus for the end spinner and awaitingEndTime, with its own hint text.
     */
    private void onEndSpinnerFocus(TextView androidTvSettingsText, View a, boolean f) {
        try {
            if(f){
                androidTvSettingsText.setText(getString(R.string.choose_how_many_minutes_after));
                awaitingEndTime=true;


            }else{
                awaitingEndTime=false;
            }
        }catch (RecordingActivity$IOException e){

        }
    }

    /**
     * Static helper shaped to match a click listener; cancelling needs only the dialog.
     */
    private static void dismissDialog(Dialog dialog, View f){
        dialog.cancel();
    }


    /**
     * Reads two JSON files into memory: first the recordings file, then the reminders file under
     * filesDir plus storageKey. Each file is an object with keys "0", "1" and so on, whose values
     * are one-element arrays holding the entry object, the layout that saveRecordings and
     * saveReminders write. Each part has its own try, so a broken recordings file still lets the
     * reminders load, and a missing file is skipped.
     */
    private void loadRecordings() {
       try {
           int fileSeed=LabelResolver.seed();
           if (new File(getFilesDir()+ LabelResolver.decode(fileSeed*2%fileSeed!=0?TextDecoder.decode("",3):"",118,106)).exists()) {
               Calendar currentCal = Calendar.getInstance();
               Calendar cal = Calendar.getInstance();
               int pathSeed=LabelResolver.seed();
               JSONObject raa= AppUtils.readJsonFile(getFilesDir()+ LabelResolver.decode(pathSeed*5%pathSeed!=0?LabelResolver.decode("",91,91):"",166,72));

               // Reads keys "0" up to length minus one and skips any missing key through the null
               // check. Example: keys 0, 1 and 3 give length 3, so key 3 is never read.
               for(int i=0;i<raa.length();i++) {
                   JSONArray   n=raa.optJSONArray(""+i);
                   if(n!=null) {

                    // An empty array yields null here, and the next call throws, which ends the
                    // whole recordings loop in the catch. Missing values inside an entry instead
                    // give optString's empty string, optLong's 0 and optBoolean's false.
                    JSONObject a = n.optJSONObject(0);
                    int seed1=LabelResolver.seed();
                    String description=  a.optString(LabelResolver.decode(seed1*5%seed1==0?"":FirebaseStorage$2.b(6,""),110,22));
                    int seed2=LabelResolver.seed();
                    String title=   a.optString(LabelResolver.decode(seed2*5%seed2==0?"":StringDecoder.decode("",34),290,24));
                    int seed3=LabelResolver.seed();
                    String channelName =   a.optString(LabelResolver.decode(seed3*5%seed3==0?"":LabelResolver.decode("",99,43),166,16));
                    int seed4=LabelResolver.seed();
                    long       sT= a.optLong(LabelResolver.decode(seed4*5%seed4==0?"":StringTable.decode(85,""),120,11));
                    int seed5=LabelResolver.seed();
                    String endKey=seed5*2%seed5!=0?TextDecoder.decode("",111):"";
                    long       eT= a.optLong(LabelResolver.decode(endKey,94,83));
                    int seed6=LabelResolver.seed();
                    String finishedKey=seed6*4%seed6!=0?StringDecoder.decode("",82):"";
                    boolean finished= a.optBoolean(LabelResolver.decode(finishedKey,190,28));
                    int seed7=LabelResolver.seed();
                    boolean failed= a.optBoolean(LabelResolver.decode(seed7*2%seed7!=0?FirebaseStorage$2.b(88,""):"",1683,53));
                    int seed8=LabelResolver.seed();
                    String url= a.optString(LabelResolver.decode(seed8*3%seed8==0?"":TextDecoder.decode("",126),138,3));
                    int seed9=LabelResolver.seed();
                    int pid= a.optInt(LabelResolver.decode(seed9*5%seed9!=0?FirebaseStorage$2.b(104,""):"",78,70));
                    int seed10=LabelResolver.seed();
                    String id=  a.optString(LabelResolver.decode(seed1*4%seed1==0?"":FirebaseStorage$2.b(59,""),102,34));
                    int seed11=LabelResolver.seed();
                    boolean nas=  a.optBoolean(LabelResolver.decode(seed11*5%seed11!=0?FirebaseStorage$2.b(51,""):"",4,19),false);
                    int seed12=LabelResolver.seed();
                    String modeKey=seed12*5%seed12!=0?LabelResolver.decode("",35,11):"";
                    String modeUsed=  a.optString(LabelResolver.decode(modeKey,204,16),"");
                    // Start and end are stored as epoch milliseconds; an absent value gives 0, the
                    // epoch itself.
                    Calendar startTime = Calendar.getInstance();
                    startTime.setTimeInMillis(sT);
                    Calendar endTime = Calendar.getInstance();
                    endTime.setTimeInMillis(eT);
                    Recording recording= new Recording(title,channelName,description,startTime, endTime);
                    recording.setFileName(a.optString(LabelResolver.decode("",-56,45),""));
                    recording.setFailed(failed);
                    recording.setFinished(finished);
                    recording.setFilePath(url);
                    recording.setProgramId(pid);
                    recording.setId(id);
                    recording.setMode(modeUsed);
                        // NAS connection details are read only for entries flagged nas; local
                        // entries get no NAS details here.
                        if(nas){
                            int seed13=LabelResolver.seed();
                            String value1=a.optString(LabelResolver.decode(seed13*3%seed13==0?"":StringTable.decode(42,""),146,94),"");
                            int seed14=LabelResolver.seed();
                            String value2=a.optString(LabelResolver.decode(seed14*4%seed14!=0?StringTable.decode(111,""):"",150,70),"");
                            int seed15=LabelResolver.seed();
                            String value3=a.optString(LabelResolver.decode(seed15*5%seed15==0?"":StringDecoder.decode("",52),140,85),"");
                            int seed16=LabelResolver.seed();
                            String value4=a.optString(LabelResolver.decode(seed16*5%seed16==0?"":FirebaseStorage$2.b(70,""),248,48),"");
                            int seed17=LabelResolver.seed();
                            String value5=a.optString(LabelResolver.decode(seed17*4%seed17==0?"":LabelResolver.decode("",118,116),44,101),"");
                            int seed18=LabelResolver.seed();
                            String value6= a.optString(LabelResolver.decode(seed18*4%seed18!=0?StringDecoder.decode("",13):"",2745,113),"");
                            int seed19=LabelResolver.seed();
                            recording.setNasDetails(value1,value2,value3,value4,value5,value6,
                                    a.optString(LabelResolver.decode(seed19*3%seed19==0?"":FirebaseStorage$2.b(118,""),-56,45),""));
                        }
                    recordings.add(recording);
                    // currentCal is reused to hold the start time while cal stays at the load
                    // time. Pending recordings that start in the future get an alarm one minute
                    // ahead. Example: a start of 20:00 stores 19:59 in recordingTimes and the
                    // title and then the channel name in recordingTitles.
                    if(!finished&&!failed) {
                        currentCal.setTimeInMillis(sT);
                        if (currentCal.after(cal)) {
                            currentCal.add(Calendar.MINUTE, -1);
                            recordingTitles.add(title);
                            recordingTimes.add(currentCal.getTimeInMillis());
                            recordingTitles.add(channelName);
                        }
                    }
                   }

               }

           }
       }catch (Exception e){
           e.printStackTrace();
       }
        // Reminder part; it runs even when the recordings part failed.
        try {
            int fileSeed=LabelResolver.seed();
            if (new File(getFilesDir()+""+storageKey+ StringDecoder.decode(fileSeed*2%fileSeed!=0?StringDecoder.decode("",84):"",272)).exists()) {
                Calendar currentCal = Calendar.getInstance();
                Calendar cal = Calendar.getInstance();
                int pathSeed=LabelResolver.seed();
                String pathKey=pathSeed*4%pathSeed==0?"":LabelResolver.decode("",41,25);
                JSONObject raa= AppUtils.readJsonFile(getFilesDir()+""+storageKey+ StringDecoder.decode(pathKey,272));
                for(int i=0;i<raa.length();i++) {
                    JSONArray   n=raa.optJSONArray(""+i);
                    if(n!=null) {

                        JSONObject a = n.optJSONObject(0);
                        int seed1=LabelResolver.seed();
                        String id=  a.optString(StringDecoder.decode(seed1*4%seed1==0?"":FirebaseStorage$2.b(59,""),6));
                        int seed2=LabelResolver.seed();
                        String title=   a.optString(StringDecoder.decode(seed2*2%seed2==0?"":StringDecoder.decode("",23),200));
                        int seed3=LabelResolver.seed();
                        String channelName =   a.optString(StringDecoder.decode(seed3*4%seed3!=0?FirebaseStorage$2.b(9,""):"",148));
                        int seed4=LabelResolver.seed();
                        long       sT= a.optLong(StringDecoder.decode(seed4*4%seed4==0?"":LabelResolver.decode("",109,27),119));
                        int seed5=LabelResolver.seed();
                        boolean done= a.optBoolean(StringDecoder.decode(seed5*2%seed5==0?"":StringDecoder.decode("",26),87));
                        int seed6=LabelResolver.seed();
                        int pid= a.optInt(StringDecoder.decode(seed6*3%seed6==0?"":StringDecoder.decode("",95),228));
                        int seed7=LabelResolver.seed();
                        String channelId= a.optString(StringDecoder.decode(seed7*2%seed7==0?"":FirebaseStorage$2.b(49,""),209));
                        Reminder reminder= new Reminder(title,channelName,sT,id);
                        reminder.setDone(done);
                        reminder.setChannelId(channelId);
                        reminder.setProgramId(pid);

                        reminders.add(reminder);

                        // Reminders keep their exact start time as the alarm time; only future
                        // ones that are not done are queued. Here cal holds the start and
                        // currentCal the load time, the reverse of the recordings part.
                        if(!done) {
                            cal.setTimeInMillis(sT);
                            if (cal.after(currentCal)) {

                                reminderTitles.add(title);
                                reminderTimes.add(sT);
                                reminderTitles.add(channelName);
                            }
                        }
                    }

                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }



    }


    /**
     * Shows a full-screen dialog titled for choosing a directory, with a blurred capture of the
     * current window, the app logo and a new VerticalGridView added to its dirView. The save
     * button is hidden, so cancel is the only action. The dialog is also kept in activeDialog.
     */
    private void showDirectoryDialog(List<FolderItem> folders){
        try {
            Dialog d= new Dialog(RecordingActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            LayoutInflater vi=getLayoutInflater();
            View view=vi.inflate(R.layout.general_dialog, null);


            ImageView iconView= view.findViewById(R.id.imageView);
            View decorView=getWindow().getDecorView();
            TextView title= view.findViewById(R.id.title);
            TextView textView= view.findViewById(R.id.descTextView);
            title.setText(getString(R.string.choose_dir));
            textView.setText(getString(R.string.make_sure_to_test_the_permissions_before_choosing_directory));
            // Logo loading is best effort; a failure leaves the dialog without a logo.
            try {
            ImageView logoImageView=view.findViewById(R.id.logoView);

            AppUtils.loadLogo(logoImageView,AppSettings.logoUrl,RecordingActivity.this);
            }catch (Exception e){

            }
            LinearLayout dirView=view.findViewById(R.id.dirView);
            VerticalGridView v=new VerticalGridView(RecordingActivity.this);
            dirView.addView(v);
            Button cancel= view.findViewById(R.id.cancel);
            Button save=view.findViewById(R.id.yes);
            // Blur is also best effort; radius 10 sets the blur strength and sampling 5 the
            // downscale of the captured window.
            try {
                Blurry.with(RecordingActivity.this)
                        .radius(10)
                        .sampling(5)
                        .capture(decorView)
                        .into(iconView);
            }catch (Exception w){

            }
            d.setContentView(view);
            d.show();
            activeDialog = d;
            save.setVisibility(View.GONE);
            cancel.setOnClickListener((o)->dismissDialog(d,o));
        }catch (Exception e){

        }
    }



    /**
     * Scans the NAS in the background: connect to nasHost, log in, enumerate shares, and collect
     * the top-level folders of each share as FolderItem values. Failures become text in message
     * instead of exceptions. onPostExecute shows that text when the list is empty and opens the
     * directory dialog otherwise.
     */
    private class SearchState extends AsyncTask<File,List<FolderItem>,List<FolderItem>> {
        /**
         * Last error or status text; later failures overwrite earlier ones, so only the most
         * recent one reaches the toast.
         */
        String message="";
        @Override
        protected List<FolderItem> doInBackground(File... files) {
            // Declared outside the try so the finally block can close it whichever path returns.
            Connection session=null;
            try {
            SMBClient m=new SMBClient();

            List<FolderItem> viewList=new ArrayList<>();
            Session connection;
            Iterator<String> iterator;
            try {
                try {
                   // A connect failure returns the empty list at once, with the IOException's text
                   // appended to the message.
                   session=m.connect(nasHost);
                } catch (IOException e) {
                    int seed=TextDecoder.seed();
                    String prefix=seed*2%seed==0?"":FirebaseStorage$2.b(94,"");
                    this.message=TextDecoder.decode(prefix,-4)+e.getMessage();
                    e.printStackTrace();
                    return viewList;
                }

                AuthenticationContext auth = new AuthenticationContext(nasUsername,nasPassword.toCharArray(),nasDomain);
                // An empty username switches to anonymous authentication; otherwise username,
                // password and domain are used together.
                connection =session.authenticate((nasUsername.isEmpty())?AuthenticationContext.anonymous(): auth);
                // Share enumeration goes over the SRVSVC named pipe on the authenticated session.
                ServerService shareEnumerator = new ServerService(SMBTransportFactories.SRVSVC.getTransport(connection));
                List<NetShareInfo0> shares = shareEnumerator.getShares0();
                List<String> connectionStrings=new ArrayList<>();
                for (NetShareInfo0 sharedFolder : shares) {
                    // Each share's toString is cleaned by removing one substring and then parsed
                    // as JSON to read the path; a share whose text does not parse is logged and
                    // skipped.
                    String s4=sharedFolder.toString();
                    try {
                        int seed=TextDecoder.seed();
                        s4=s4.replace(TextDecoder.decode(seed*5%seed==0?"":StringTable.decode(24,""),246),"");
                        JSONObject e = new JSONObject(s4);
                        int seed1=TextDecoder.seed();
                        String m_path=e.optString(TextDecoder.decode(seed1*2%seed1==0?"":StringTable.decode(81,""),302),"");

                        connectionStrings.add(m_path);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // With no usable share path the scan stops with a message and an empty list.
                if(connectionStrings.isEmpty()){
                    int seed=TextDecoder.seed();
                    String emptyMessage=seed*4%seed!=0?StringDecoder.decode("",65):"";
                    this.message=TextDecoder.decode(emptyMessage,148);

                    return viewList;
                }
                iterator=connectionStrings.iterator();
            }catch (Exception e){
                e.printStackTrace();
                this.message=e.getMessage();
                return viewList;
            }
            try {
                while (iterator.hasNext()) {
                    String path=iterator.next();
                    // try-with-resources closes each share before the next one opens; an error on
                    // one share is recorded in message and the loop goes on to the next.
                    try (DiskShare smbFile = (DiskShare) connection.connectShare( path)) {
                        //Create the folder if it does not exist
                        int seed=TextDecoder.seed();
                        // Creates a fixed folder on the share when it is absent; a refused mkdir
                        // is only logged, and the listing still goes ahead.
                        if(!smbFile.folderExists(TextDecoder.decode(seed*4%seed==0?"":TextDecoder.decode("",73),318))){
                            try {
                                int seed1=TextDecoder.seed();
                                smbFile.mkdir(TextDecoder.decode(seed1*4%seed1==0?"":LabelResolver.decode("",121,46),140));
                            } catch (SMBApiException e) {
                                e.printStackTrace();
                            }
                        }

                        //Get list of files in shared directory
                        List<FileIdBothDirectoryInformation> list = smbFile.list("");
                        // Keeps only directory entries with a non-empty name, skipping one fixed
                        // name; each folder becomes a FolderItem carrying its own name and the
                        // share path.
                        for (FileIdBothDirectoryInformation fileIdBothDirectoryInformation : list) {

                            String p = fileIdBothDirectoryInformation.getFileName();
                            if(!"".equals(p)) {
                                int seed2=TextDecoder.seed();
                                String skipName=seed2*2%seed2==0?"":StringTable.decode(87,"");
                                if (TextDecoder.decode(skipName,310).equals(p)||
                                        !EnumWithValue.EnumUtils.isSet(fileIdBothDirectoryInformation.getFileAttributes(), FileAttributes.FILE_ATTRIBUTE_DIRECTORY)) continue;
                                FolderItem folderItem = new FolderItem(p, path);
                                viewList.add(folderItem);
                            }
                        }
                    } catch (Exception e) {
                        this.message = e.getMessage();
                        e.printStackTrace();
                    }

                }
                try {
                    // On this path the Session is closed here; the Connection is closed in finally
                    // on every path.
                    connection.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return viewList;
            }catch (Exception n){
                n.printStackTrace();
                this.message=n.getMessage();
                return viewList;
            }
            }catch (RecordingActivity$IOException e){
                return null;
            }finally {
                if(session!=null){
                    try {
                        session.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


        }

        /**
         * Runs on the UI thread. An empty list, whether from a failure or from shares with no
         * folders, shows the message; a non-empty one opens the directory dialog.
         */
        @Override
        protected void onPostExecute(List<FolderItem> search) {
            try {

            if(search.isEmpty()){
                int seed=FirebaseStorage$2.seed();
                Toast.makeText(RecordingActivity.this, FirebaseStorage$2.b(274,seed*2%seed==0?"":TextDecoder.decode("",99))+this.message, Toast.LENGTH_SHORT).show();

            }else{

                showDirectoryDialog(search);
            }
            }catch (RecordingActivity$IOException e){

            }


        }
    }


    /**
     * Offers each external media directory as a radio button and, on accept, makes the checked one
     * the local recording directory. Accepting stores the path, clears two NAS-related preference
     * flags and the nasSaved and nasEnabled fields, updates the directory label and closes the
     * dialog.
     */
    private void showStorageDialog() {
        try {


            Dialog d= new Dialog(RecordingActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            LayoutInflater vi=getLayoutInflater();
            View view=vi.inflate(R.layout.general_dialog, null);


            ImageView iconView=view.findViewById(  R.id.imageView);
            View decorView=getWindow().getDecorView();
            TextView title= view.findViewById(R.id.title);
            TextView textView=view.findViewById(
                    R.id.descTextView);
            title.setText(this.getString(R.string.rec_dir));
            textView.setText(this.getString(R.string.ext_strg)+"\n"+this.getString(R.string.ext_strg1));
                try {
            ImageView logoImageView=view.findViewById(R.id.logoView);

            AppUtils.loadLogo(logoImageView,AppSettings.logoUrl,RecordingActivity.this);
                }catch (Exception e){

                }

            RadioGroup dirs= new RadioGroup(RecordingActivity.this);

                // getExternalMediaDirs can hold null entries for volumes that are not available,
                // so those are skipped.
                for(File f:getExternalMediaDirs()){
                    if(f!=null){
                        try {
                        RadioButton rb= new RadioButton(RecordingActivity.this);
                        rb.setText(f.getAbsolutePath());
                        rb.setBackground(getResources().getDrawable(R.drawable.switch_selector));
                        dirs.addView(rb);
                    }catch (Exception e){

                        }
                    }
                }
            dirs.requestFocus();
            ((LinearLayout)view.findViewById(R.id.dirView)).addView(dirs);
            Button cancel= view.findViewById(R.id.cancel);
            Button save=view.findViewById(R.id.yes);
                try {
            Blurry.with(RecordingActivity.this).
                    radius(10).sampling(5).
                    capture(decorView)
                    .into(iconView);
                }catch (Exception w){

                }
            d.setContentView(view);
            d.show();

            save.setText(RecordingActivity.this.getString((R.string.accept)));
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View o) {
                    try {

                    // With nothing checked, getCheckedRadioButtonId returns -1, findViewById then
                    // gives null, and the toast asks for a choice first.
                    RadioButton selected= view.findViewById(dirs.getCheckedRadioButtonId());
                    if(selected!=null){
                        String dir=selected.getText().toString();

                        ((TextView)findViewById(  R.id.dirTextView)).setText(RecordingActivity.this.getString((R.string.current_directory_dots))+dir);
                        // Preferences are written in three separate apply calls; storagePath and
                        // the NAS fields are also set in memory so the rest of the screen sees the
                        // change without rereading.
                        SharedPreferences.Editor editor=preferences.edit();
                        int seed=LabelResolver.seed();
                        String key1=seed*5%seed==0?"":StringTable.decode(38,"");
                        editor=editor.putString(LabelResolver.decode(key1,318,115), dir);
                        editor.apply();
                        editor=preferences.edit();
                        int seed1=LabelResolver.seed();
                        String key2=seed1*5%seed1!=0?FirebaseStorage$2.b(41,""):"";
                        key2=LabelResolver.decode(key2,161,49);
                        editor.putBoolean(key2,false).apply();
                        SharedPreferences.Editor editor1=preferences.edit();
                        int seed2=LabelResolver.seed();
                        editor1.putBoolean(LabelResolver.decode(seed2*2%seed2!=0?FirebaseStorage$2.b(60,""):"",198,103),false).apply();
                        nasSaved=false;
                        nasEnabled=false;
                        storagePath =dir;

                        d.cancel();

                    }else{
                        Toast.makeText(RecordingActivity.this, RecordingActivity.this.getString((R.string.choose_dir_first)), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        d.cancel();
                    }catch (RecordingActivity$IOException e){

                    }
                }
            });

        }catch (Exception e){

        }
    }








    /**
     * Writes the whole recordings list to one JSON file, replacing its content, in the layout
     * loadRecordings reads: key "i" maps to a one-element array holding entry i. When remind is
     * true it also rebuilds recordingTitles and recordingTimes from scratch. Any exception is
     * printed and skips the file write.
     */
    private void saveRecordings(boolean remind) {
        try {

            JSONObject user= new JSONObject();

            if(remind){
                recordingTitles=new ArrayList<>();
                recordingTimes= new ArrayList<>();

            }
            Calendar alarmTime = Calendar.getInstance();
            Calendar current= Calendar.getInstance();
            for(int i=0;i<recordings.size();i++){
                JSONArray arr= new JSONArray();
                JSONObject c= new JSONObject();
                Recording recording= recordings.get(i);
                int seed1=LabelResolver.seed();
                c.put(LabelResolver.decode(seed1*2%seed1!=0?StringDecoder.decode("",23):"",47,32), recordings.get(i).getDescription());
                int seed2=LabelResolver.seed();
                c.put(LabelResolver.decode(seed2*2%seed2!=0?LabelResolver.decode("",102,118):"",156,32), recordings.get(i).getTitle());
                int seed3=LabelResolver.seed();
                c.put(LabelResolver.decode(seed3*5%seed3==0?"":FirebaseStorage$2.b(102,""),132,17), recordings.get(i).getStartTime().getTimeInMillis());
                int seed4=LabelResolver.seed();
                c.put(LabelResolver.decode(seed4*2%seed4==0?"":LabelResolver.decode("",11,34),1311,123), recordings.get(i).getChannelName());
                int seed5=LabelResolver.seed();
                c.put(LabelResolver.decode(seed5*4%seed5==0?"":FirebaseStorage$2.b(28,""),5,32), recordings.get(i).getEndTime().getTimeInMillis());
                int seed6=LabelResolver.seed();
                c.put(LabelResolver.decode(seed6*3%seed6==0?"":TextDecoder.decode("",107),290,71), recordings.get(i).isFinished());
                int seed7=LabelResolver.seed();
                c.put(LabelResolver.decode(seed7*3%seed7!=0?StringTable.decode(71,""):"",1075,100), recordings.get(i).isFailed());
                int seed8=LabelResolver.seed();
                c.put(LabelResolver.decode(seed8*5%seed8!=0?StringTable.decode(54,""):"",216,82), recordings.get(i).getFilePath());
                int seed9=LabelResolver.seed();
                c.put(LabelResolver.decode(seed9*2%seed9==0?"":StringTable.decode(42,""),278,111), recordings.get(i).getId());
                int seed10=LabelResolver.seed();
                c.put(LabelResolver.decode(seed10*2%seed10==0?"":StringTable.decode(93,""),248,95), recordings.get(i).getProgramId());
                int seed11=LabelResolver.seed();
                c.put(LabelResolver.decode(seed11*2%seed11!=0?StringDecoder.decode("",33):"",168,8), recordings.get(i).isNas());
                int seed12=LabelResolver.seed();
                c.put(LabelResolver.decode(seed12*2%seed12!=0?TextDecoder.decode("",39):"",4,109), recording.getMode());
                int seed13=LabelResolver.seed();
                c.put(LabelResolver.decode(seed13*5%seed13!=0?StringTable.decode(92,""):"",-56,45), recording.getFileName());
                // NAS connection details are written only for NAS recordings, matching the nas
                // check on load.
                if(recording.isNas()) {

                    int seed14=LabelResolver.seed();
                    c.put(LabelResolver.decode(seed14*3%seed14!=0?StringTable.decode(87,""):"",200,52), recording.getNasHost());
                    int seed15=LabelResolver.seed();
                    c.put(LabelResolver.decode(seed15*3%seed15!=0?FirebaseStorage$2.b(34,""):"",270,120), recording.getNasShare());
                    int seed16=LabelResolver.seed();
                    c.put(LabelResolver.decode(seed16*2%seed16==0?"":TextDecoder.decode("",43),290,54), recording.getNasDomain());
                    int seed17=LabelResolver.seed();
                    c.put(LabelResolver.decode(seed17*4%seed17!=0?FirebaseStorage$2.b(92,""):"",351,6), recording.getNasUsername());
                    int seed18=LabelResolver.seed();
                    c.put(LabelResolver.decode(seed18*3%seed18!=0?LabelResolver.decode("",102,33):"",1023,96), recording.getNasPassword());
                    int seed19=LabelResolver.seed();
                    c.put(LabelResolver.decode(seed19*4%seed19==0?"":TextDecoder.decode("",17),242,5), recording.getNasDirectory());



                }
                // Same pending-and-future rule as loadRecordings, with a one-minute lead. Example:
                // with a start of 08:30 and a current time of 08:00 the alarm is 08:29, while a
                // start of 07:45 is past and gets none.
                if(remind){
                    if(!recordings.get(i).isFailed()&&!recordings.get(i).isFinished()) {
                        alarmTime.setTimeInMillis(recordings.get(i).getStartTime().getTimeInMillis());
                        if (alarmTime.after(current)) {
                            alarmTime.add(Calendar.MINUTE,-1);
                            recordingTitles.add(recordings.get(i).getTitle());
                            recordingTimes.add(alarmTime.getTimeInMillis());
                            recordingTitles.add(recordings.get(i).getChannelName());
                        }
                    }
                }

                arr.put(c);

              user.put(""+i,arr);


        }
        int seed=LabelResolver.seed();
        AppUtils.writeJsonFile(getFilesDir().getAbsolutePath().toString()+ LabelResolver.decode(seed*4%seed==0?"":LabelResolver.decode("",73,77),154,36), user);
    }catch (Exception e){
            e.printStackTrace();
        }
}
    /**
     * Writes reminders in the same numbered-key layout to the file under filesDir plus storageKey.
     * When remind is true it rebuilds reminderTitles and reminderTimes from undone future
     * reminders at their exact times. Exceptions are dropped without output, and a failed write
     * leaves the previous file in place.
     */
    private void saveReminders(boolean remind) {
        try {

            JSONObject user= new JSONObject();
            Calendar alarmTime = Calendar.getInstance();
            Calendar current= Calendar.getInstance();
            if(remind){
                reminderTitles=new ArrayList<>();
                reminderTimes= new ArrayList<>();

            }
            for(int i=0;i<reminders.size();i++){
                JSONArray arr= new JSONArray();
                JSONObject c= new JSONObject();

                int seed1=StringDecoder.seed();
                c.put(StringDecoder.decode(seed1*5%seed1==0?"":LabelResolver.decode("",83,53),6), reminders.get(i).getId());
                int seed2=StringDecoder.seed();
                c.put(StringDecoder.decode(seed2*2%seed2==0?"":LabelResolver.decode("",126,103),200), reminders.get(i).getTitle());
                int seed3=StringDecoder.seed();
                c.put(StringDecoder.decode(seed3*5%seed3!=0?StringTable.decode(83,""):"",119), reminders.get(i).getTime());
                int seed4=StringDecoder.seed();
                c.put(StringDecoder.decode(seed4*2%seed4!=0?TextDecoder.decode("",64):"",148), reminders.get(i).getChannelName());
                int seed5=StringDecoder.seed();
                c.put(StringDecoder.decode(seed5*5%seed5!=0?StringTable.decode(79,""):"",228), reminders.get(i).getProgramId());
                int seed6=StringDecoder.seed();
                c.put(StringDecoder.decode(seed6*2%seed6!=0?StringTable.decode(82,""):"",87), reminders.get(i).isDone());
                int seed7=StringDecoder.seed();
                c.put(StringDecoder.decode(seed7*3%seed7==0?"":TextDecoder.decode("",81),209), reminders.get(i).getChannelId());

                if(remind){
                    if(!reminders.get(i).isDone()) {
                        alarmTime.setTimeInMillis(reminders.get(i).getTime());
                        if (alarmTime.after(current)) {
                            reminderTitles.add(reminders.get(i).getTitle());
                            reminderTimes.add(reminders.get(i).getTime());
                            reminderTitles.add(reminders.get(i).getChannelName());
                        }
                    }
                }
                arr.put(c);

                user.put(""+i,arr);


            }
            int seed=StringDecoder.seed();
            AppUtils.writeJsonFile(getFilesDir().getAbsolutePath().toString()+""+storageKey+ StringDecoder.decode(seed*2%seed==0?"":StringTable.decode(13,""),272), user);
    }catch (Exception e){

        }

    }

    /**
     * With more than one external media directory the user picks one in showStorageDialog.
     * Otherwise FilePickerActivity opens at the external storage root with three option extras and
     * request code 1502.
     */
    private void openStorageChooser(View c) {
        if(this.getExternalMediaDirs().length>1){
            showStorageDialog();
        }else {
            Intent chooser = new Intent(getApplicationContext(), FilePickerActivity.class);
            Intent i = new Intent(RecordingActivity.this, FilePickerActivity.class);

            int seed1=FirebaseStorage$2.a();
            i.putExtra(FirebaseStorage$2.b(148,seed1*5%seed1==0?"":TextDecoder.decode("",71)), false);
            int seed2=FirebaseStorage$2.a();
            i.putExtra(FirebaseStorage$2.b(134,seed2*4%seed2==0?"":TextDecoder.decode("",75)), true);
            int seed3=FirebaseStorage$2.a();
            i.putExtra(FirebaseStorage$2.b(3599,seed3*2%seed3==0?"":FirebaseStorage$2.b(59,"")),1);

            int seed4=FirebaseStorage$2.a();
            i.putExtra(FirebaseStorage$2.b(-45,seed4*5%seed4!=0?StringDecoder.decode("",37):""), Environment.getExternalStorageDirectory().getPath());

            startActivityForResult(i, 1502);

        }

    }




    /**
     * Fills the start spinner with minute offsets from 0 to 90 in steps of 5 and selects the
     * stored value, found by counting entries until that value. Example: a stored 15 passes 0, 5
     * and 10 and stops at index 3. awaitingStartTime is lowered first, so the selection set here
     * is not written back.
     */
    public void addItemsSpinnerStart(View view) {
        awaitingStartTime=false;
        startSpinner = view.findViewById(R.id.startSpinner);
        List<Integer> list= new ArrayList<>();
        list.add(0);
        list.add(5);
        list.add(10);
        list.add(15);
        list.add(20);
        list.add(25);
        list.add(30);
        list.add(35);
        list.add(40);
        list.add(45);
        list.add(50);
        list.add(55);
        list.add(60);
        list.add(65);
        list.add(70);
        list.add(75);
        list.add(80);
        list.add(85);
        list.add(90);

        ArrayAdapter<Integer> dataAdapter = new ArrayAdapter<Integer>(this,
                R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        startSpinner.setAdapter(dataAdapter);
        startSpinner.setOnItemSelectedListener(this);
        int seed=StringTable.seed();
        int startValue=preferences.getInt(StringTable.decode(184,seed*5%seed!=0?StringTable.decode(74,""):""),0);
        int i=0;
        Iterator<Integer> iterator=list.iterator();
        while(iterator.hasNext()&&iterator.next().intValue()!=startValue){
            i++;
        }
        startSpinner.setSelection(i);


    }
    /**
     * Same as addItemsSpinnerStart for the end spinner, reading its own stored value with default
     * 0, which selects index 0.
     */
    public void addItemsSpinnerEnd(View view) {
        awaitingEndTime=false;
        endSpinner = view.findViewById(
                R.id.endSpinner);
        List<Integer> list= new ArrayList<>();
        list.add(0);
        list.add(5);
        list.add(10);
        list.add(15);
        list.add(20);
        list.add(25);
        list.add(30);
        list.add(35);
        list.add(40);
        list.add(45);
        list.add(50);
        list.add(55);
        list.add(60);
        list.add(65);
        list.add(70);
        list.add(75);
        list.add(80);
        list.add(85);
        list.add(90);

        ArrayAdapter<Integer> dataAdapter = new ArrayAdapter<Integer>(
                this,
                R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        endSpinner.setAdapter(dataAdapter);
        endSpinner.setOnItemSelectedListener(this);
        int seed=FirebaseStorage$2.a();
        int endValue=preferences.getInt(FirebaseStorage$2.b(88,seed*3%seed!=0?LabelResolver.decode("",94,14):""),0);
        int i=0;
        Iterator<Integer> iterator=list.iterator();
        while(iterator.hasNext()&&iterator.next().intValue()!=endValue){
            i++;
        }
        endSpinner.setSelection(i);


    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    try {
        if(awaitingStartTime){
            Object item=parent.getItemAtPosition(position);
            SharedPreferences.Editor editor=preferences.edit();
            int seed=TextDecoder.seed();
            // The cast holds because both adapters contain Integer values.
            editor.putInt(TextDecoder.decode(seed*4%seed!=0?LabelResolver.decode("",116,74):"",-75),(Integer) item).apply();
        }else if(awaitingEndTime){
            Object item=parent.getItemAtPosition(position);
            SharedPreferences.Editor editor=preferences.edit();
            int seed=TextDecoder.seed();
            editor.putInt(TextDecoder.decode(seed*5%seed!=0?StringDecoder.decode("",79):"",296),(Integer) item).apply();
        }

    }catch (Exception e){
        e.printStackTrace();
    }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView and set again in onWindowFocusChanged.
        if(AppSettings.immersiveMode) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        setContentView(R.layout.activity_recording);
        Intent data = getIntent();
        int seed1=TextDecoder.seed();
        String keyPrefix=seed1*4%seed1!=0?LabelResolver.decode("",3,58):"";
        storageKey=data.getStringExtra(TextDecoder.decode(keyPrefix,20));
        Intent intent=getIntent();
        int seed2=TextDecoder.seed();
        String extraPrefix=seed2*2%seed2!=0?TextDecoder.decode("",112):"";
        String intentStringexta=intent.getStringExtra(TextDecoder.decode(extraPrefix,106));
        this.intentExtra=intentStringexta;
        initFields();
        loadRecordings();
        bindViews();
        // Assigned only here, after bindViews; the search watcher and menu handlers read it only
        // when they run.
        this.recordingVerticalGridView=findViewById(R.id.scheduledRecordingManagerVerticalGridView);
        RecordingAdapter adapter=new RecordingAdapter(recordings,RecordingActivity.this,clockStyle,RecordingActivity.this);
        // Focused rows are aligned to the grid's low edge while scrolling.
        recordingVerticalGridView.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_LOW_EDGE);
        recordingVerticalGridView.setAdapter(adapter);
        ((LinearLayout)findViewById(  R.id.recordingManagerButton)).requestFocus();
        AppUtils.loadLogo(findViewById(R.id.logoView), AppSettings.logoUrl, RecordingActivity.this);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode== KeyEvent.KEYCODE_DPAD_RIGHT){
            if(mainMenuLayout.getVisibility()== View.VISIBLE) {

                SlideAnimation slide = new SlideAnimation(mainMenuLayout, 1);
               mainMenuLayout.startAnimation(slide);
                LinearLayout mainDescLayout=findViewById(R.id.mainDescLayout);
                TransitionManager.beginDelayedTransition(mainDescLayout, new Slide(5));
                mainDescLayout.setVisibility(View.VISIBLE);
                recordingVerticalGridView.requestFocus();

            }

        }else if(keyCode==KeyEvent.KEYCODE_BACK)   {





            if(settingsLayout.getVisibility()==View.VISIBLE){
                settingsLayout.setVisibility(View.GONE);
                recordManagerLayout.setVisibility(View.VISIBLE);

            }else if(mainMenuLayout.getVisibility() != View.VISIBLE) {

                SlideAnimation slide = new SlideAnimation(mainMenuLayout, 0);
                mainMenuLayout.startAnimation(slide);
                mainMenuLayout.requestFocus();

                LinearLayout mainDescLayout=findViewById(R.id.mainDescLayout);
                TransitionManager.beginDelayedTransition(mainDescLayout, new Slide(5));
                mainDescLayout.setVisibility(View.GONE);
                // Clearing the text fires the watcher with an empty query, which restores the full
                // list in the grid.
                if(!searchEditText.getText().toString().isEmpty()){
                    searchEditText.setText("");
                }

            }else {

                SlideAnimation slide = new SlideAnimation(mainMenuLayout, 1);
                mainMenuLayout.startAnimation(slide);
                LinearLayout mainDescLayout=findViewById(R.id.mainDescLayout);
                TransitionManager.beginDelayedTransition(mainDescLayout, new Slide(5));
                mainDescLayout.setVisibility(View.VISIBLE);
                recordingVerticalGridView.requestFocus();

            }
        }
        return super.onKeyUp(keyCode, event);
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(AppSettings.immersiveMode && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onStatusChanged(String title, String txt) {
        TextView tv= findViewById(  R.id.descTextView);
        TextView status= findViewById(R.id.status);
        tv.setText(title);
        int seed=LabelResolver.seed();
        status.setText(LabelResolver.decode(seed*4%seed!=0?LabelResolver.decode("",26,52):"",142,47)+(txt));
        int seed1=LabelResolver.seed();
        if(txt.contains(LabelResolver.decode(seed1*3%seed1!=0?TextDecoder.decode("",4):"",234,72))){
            status.setTextColor(getResources().getColor(R.color.focused_button));

        }else {
            int seed2=LabelResolver.seed();
            if(!txt.contains(LabelResolver.decode(seed2*2%seed2==0?"":TextDecoder.decode("",97),280,25))){
                int seed3=LabelResolver.seed();
                if(!txt.contains(LabelResolver.decode(seed3*2%seed3!=0?StringTable.decode(40,""):"",64,25))){
                    int seed4=LabelResolver.seed();
                    if(!txt.contains(LabelResolver.decode(seed4*3%seed4!=0?StringDecoder.decode("",42):"",362,114))){
                        if(txt.isEmpty()){
                            status.setTextColor(getResources().getColor(android.R.color.white));
                            int seed5=LabelResolver.seed();
                            status.setText(LabelResolver.decode(seed5*2%seed5==0?"":LabelResolver.decode("",7,124),343,117));
                        }
                        return;
                    }
                }
            }
            status.setTextColor(getResources().getColor(R.color.red));
        }

    }



    @Override
    public void onRecordingsChanged() {
        try {
        saveRecordings(true);

        }catch (RecordingActivity$IOException e){

        }
    }

    @Override
    public void onRemindersChanged() {
        try {
        saveReminders(true);
        }catch (RecordingActivity$IOException e){

        }
    }

    @Override
    public void onRecordingSelected( Recording recording) {
        if(recording.isNas()) {
            recording.getFileName();
            this.recordHost = recording.getNasHost();
            recordDomain=recording.getNasDomain();
            recordUsername=recording.getNasUsername();
            recordPassword=recording.getNasPassword();
            recordSharePath=recording.getNasShare();
            recordDir=recording.getNasDirectory();
            recordFileName=recording.getFileName();
            AppUtils.playNasRecording(this, recording.getTitle(), recording.getChannelName(), recordDomain, recordDir,
                    recordSharePath, recordUsername, recordPassword, recordHost, recording.getFileName());
        }else {
            Intent intent = new Intent().setClassName(this, "com.gardario.im.players.PlayerActivity");
            int seed1=StringDecoder.seed();
            intent.putExtra(StringDecoder.decode(seed1*5%seed1!=0?StringTable.decode(65,""):"", 200), recording.getFilePath());
            int seed2=StringDecoder.seed();
            intent.putExtra(StringDecoder.decode(seed2*5%seed2==0?"":FirebaseStorage$2.b(96,""), 292), true);
            int seed3=StringDecoder.seed();
            intent.putExtra(StringDecoder.decode(seed3*2%seed3==0?"":FirebaseStorage$2.b(13,""), 154), recording.getTitle());
            int seed4=StringDecoder.seed();
            intent.putExtra(StringDecoder.decode(seed4*5%seed4!=0?StringTable.decode(90,""):"",276), recording.getChannelName());
            startActivity(intent);
        }
    }

    @Override
    public void onRecordingDeleted(Recording a, int position) {
        recordings.remove(a);
        onRecordingsChanged();
        resultChanged = true;

        try {

            if (a.isNas()) {
                String host = a.getNasHost();
                recordHost = host;
                recordDomain = a.getNasDomain();
                recordUsername = a.getNasUsername();
                recordPassword = a.getNasPassword();
                recordSharePath = a.getNasShare();
                recordDir = a.getNasDirectory();
                recordFileName = a.getFileName();
                // Argument order must match what PlaylistItem reads: host, username, password,
                // domain, share, directory, file name.
                new PlaylistItem().execute(recordHost, recordUsername, recordPassword, recordDomain, recordSharePath, recordDir, recordFileName);
                if(syncEnabled) {
                    CloudSync.deleteRecording(a.getId()+"", recordingsRef,intentExtra, this);
                }

            } else {
                File f = new File(a.getFilePath());

                if (f.delete()) {
                    int seed=LabelResolver.seed();
                    String deletedMessage=seed*5%seed==0?"":LabelResolver.decode("",84,95);
                    Toast.makeText(RecordingActivity.this, LabelResolver.decode(deletedMessage,250,66), Toast.LENGTH_SHORT).show();
                } else {
                    int seed=LabelResolver.seed();
                    Toast.makeText(this, LabelResolver.decode(seed*4%seed!=0?StringDecoder.decode("",121):"",1225,79), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {

        }

    }

    // Deletes the selected recording file from the NAS share.
    private class PlaylistItem extends AsyncTask<String, Boolean, Boolean> {
        @Override
        protected Boolean doInBackground(String... args) {
            try {
                SMBClient client = new SMBClient();
                try (Connection smbSession = client.connect(args[0])) {
                    Session smbConnection = smbSession.authenticate(new AuthenticationContext(args[1], args[2].toCharArray(), args[3]));
                    try (DiskShare smbFile = (DiskShare) smbConnection.connectShare( args[4])) {
                        try {
                            smbFile.rm( args[5] + "" + args[6]);
                            // These closes run before the return; the try-with-resources blocks
                            // then close the share and the connection again on exit.
                            smbFile.close();
                            smbConnection.close();
                            smbSession.close();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            } catch (RecordingActivity$IOException e) {
                return null;
            }
        }


        @Override
        protected void onPostExecute(Boolean aBoolean) {
            try {
                if (aBoolean) {
                    int seed=TextDecoder.seed();
                    Toast.makeText(RecordingActivity.this,TextDecoder.decode(seed*4%seed==0?"":FirebaseStorage$2.b(62,""),225), Toast.LENGTH_SHORT).show();

                } else {

                    int seed=TextDecoder.seed();
                    Toast.makeText(RecordingActivity.this, TextDecoder.decode(seed*5%seed!=0?LabelResolver.decode("",59,78):"", 186), Toast.LENGTH_SHORT).show();

                }
            } catch (RecordingActivity$IOException e) {

            }
        }

    }
}
