/*
 * Runs a settings dialog for VOD sources, whose main list swaps in one sub-panel at a time: Plex
 * or Emby sign-in, the VOD source list and its add form, prefixes, and a default-source picker.
 * showSeriesDialog inflates the layout, keeps its views in fields and wires the cancel and key
 * listeners. The public setup methods hide mainList and show their panel, and onSeriesKey walks
 * back out of them. Shared state lives in AppSettings statics (selectedItems, prefixes,
 * prefixesEnabled) and is saved through DataExporter, preferences, a JSON file and Realm. Network
 * work runs in AsyncTask subclasses or a Retrofit callback, and their results are applied back on
 * the dialog views, which clearViews nulls on cancel.
 */
package app.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import adapters.PrefixAdapter;
import adapters.ResultAdapter;
import adapters.SearchResultAdapter;
import adapters.SourceAdapter;
import strings.StringTable;

import api.SeriesController;
import api.SourceMenuListener;

import dialogs.DialogFactory;
import app.dialogs.AppUtils;
import app.dialogs.DataExporter;
import app.dialogs.RealmConfigProvider;
import app.playlist.dialog.SourceRepository;
import app.settings.adapter.VodSettingsAdapter;

import cipher.CharDecoder;

import text.TextDecoder;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.modules.settings.VODSettings$Exception;
import com.gardario.im.util.views.ImVerticalList;

import playlists.Playlist;

import network.HttpClient;

import io.realm.Realm;
import io.realm.RealmResults;

import records.ItemRecord;
import model.PrefixEntry;
import items.ResultItem;
import model.SourceEntry;
import items.SourceInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import labels.LabelResolver;

import logging.Logger;

import main.AppSettings;

import network.ClientProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import cloud.CloudSync;

/**
 * Implements SourceMenuListener so the source and search adapters it builds receive this object
 * and can report picks, opens and removals back to it.
 */
public class MenuController implements SourceMenuListener {

	/**
	 * Supplies strings, the layout inflater, playlistLoader, refreshUi and the activation prompt
	 * used throughout.
	 */
	private AppSettings host;
	Context context;

	/**
	 * Created in showSeriesDialog, also published to AppSettings.seriesDialog, and set to null by
	 * clearViews once the dialog is cancelled.
	 */
	private Dialog dialog;
	View dialogView;
	private ImVerticalList mainList;
	private VerticalGridView sourceGrid;
	/**
	 * sourceLayoutVod holds the VOD source panel; inside it sourcesMainLayout (the list) and
	 * sourceEditLayout (the add form) are swapped by visibility.
	 */
	private ViewGroup sourceEditLayout, sourceLayoutVod, sourcesMainLayout;
	private TextView settingsText;
	/**
	 * Disabled while a source save is running and enabled again in onDownloadResult.
	 */
	private Button downloadButton;

	/**
	 * These Plex views stay null until setupPlexView runs, and onSeriesKey and LoadSourcesTask
	 * test for that.
	 */
	private ImVerticalList plexSourceList;
	private ScrollView plexSearchScroll;
	private ProgressBar plexProgress;

	private SharedPreferences prefs;
	/**
	 * Only receives showStatus(7) when the dialog is cancelled.
	 */
	private UpdateManager listener;
	private FirebaseFirestore firestore;
	private CollectionReference collection;

	/**
	 * Holds the SourceAdapter last bound to sourceGrid.
	 */
	private RecyclerView.Adapter adapter;
	/**
	 * Built in setupPrefixes; onSeriesKey reads its prefixes back when the user leaves the
	 * prefixes panel.
	 */
	private PrefixAdapter prefixAdapter;

	/**
	 * Used for Playlist lookups on the calling thread; the prefix cleanup opens its own instance
	 * instead.
	 */
	private Realm realm;

	/**
	 * The Plex views start as null so later code can tell that the Plex panel has not been built
	 * yet.
	 */
	public MenuController(AppSettings host, Context context, SharedPreferences pref,
						  UpdateManager manager, FirebaseFirestore firestore,
						  CollectionReference collection, Realm realm) {
		this.host = host;
		this.context = context;
		this.plexSourceList = null;
		this.plexSearchScroll = null;
		this.plexProgress = null;
		this.prefs = pref;
		this.listener = manager;
		this.firestore = firestore;
		this.collection = collection;
		this.realm = realm;
	}

	/**
	 * Saves the text of the checked radio button (a source URL, or the label of the no-source
	 * entry) in preferences. It then closes the picker and redraws row 7 of the main list, the
	 * default-source row.
	 */
	private void onDefaultSourceChecked(RadioGroup source, ViewGroup vods, RadioGroup group,int checkedId) {
		RadioButton checkedRadioButton = source.findViewById(checkedId);
		SharedPreferences.Editor editor;
		RadioButton src; String srcKey;

		src = checkedRadioButton;
		editor = this.prefs.edit();
		srcKey = FirebaseStorage$2.b(56, "");

		// apply() writes the preference in the background without blocking the UI thread.
		editor.putString(srcKey, src.getText().toString()).apply();
		AppUtils.beginSharedAxisTransition(vods, false);
		this.dialogView.findViewById(R.id.vodDefaultSourceLayout).setVisibility(View.GONE);
		this.mainList.setVisibility(View.VISIBLE);
		this.mainList.requestFocus();
		// The adapter can be missing if the list was never bound, so the row refresh is guarded.
		VodSettingsAdapter q = (VodSettingsAdapter) this.mainList.getAdapter();
		if(q != null) {
			q.notifyItemChanged(7);
		}
	}

	/**
	 * Needs both fields to be filled in, otherwise it only shows a toast. It shows the Emby
	 * progress bar, builds a Retrofit client for apiUrl and enqueues authenticate, which hands
	 * control to SeriesCallback. Any exception thrown here is shown in a toast with its message.
	 */
	private void loginPlex(EditText serverUrl, EditText token, View v) {
		try {
			String endpoint = serverUrl.getText().toString();
			String auth = token.getText().toString();
			if (!endpoint.isEmpty() && !auth.isEmpty()) {
				ProgressBar progressBar;
				Toast.makeText(this.context, LabelResolver.decode("", 178, 2), Toast.LENGTH_SHORT).show();
				progressBar = this.dialogView.findViewById(R.id.embyProgressBar);
				progressBar.setVisibility(View.VISIBLE);
				// The one-element array gives the callback a slot it can replace with the result
				// list.
				final List[] responseData = new List[]{new ArrayList<>()};
				String apiUrl = LabelResolver.decode("", 204, 3);
				new ArrayList<>();
				try {
					SeriesController playlistController;
					Retrofit.Builder builder = new Retrofit.Builder();
					// A new Retrofit instance and SeriesController proxy are built on every
					// sign-in attempt.
					playlistController = builder.baseUrl(apiUrl).client(ClientProvider.getClient()).build().create(SeriesController.class);
					playlistController.authenticate(endpoint, auth).enqueue(
							new SeriesCallback(this,
									playlistController,
									endpoint,
									auth,
									responseData,
									progressBar));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(this.context,
						LabelResolver.decode("", 104, 31), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Toast.makeText(this.context, LabelResolver.decode("", 228, 75)+e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Decides the current mode by comparing the button's label, ignoring case, with a fixed
	 * string. It then shows either the username and password fields or the token field, and swaps
	 * the help text and button label so the next press reverses the change. Focus goes to the
	 * first field that is now shown.
	 */
	private void togglePlexCredentials(Button button, EditText token, EditText user, EditText pass, View v) {
		String plexConnect = button.getText().toString();
		if (plexConnect.equalsIgnoreCase(TextDecoder.decode("", 190))) {
			token.setVisibility(View.GONE);
			user.setVisibility(View.VISIBLE); pass.setVisibility(View.VISIBLE);
			this.dialogView.findViewById(R.id.textView30).setVisibility(View.GONE);
			this.dialogView.findViewById(R.id.textView31).setVisibility(View.GONE);
			TextView txt = this.dialogView.findViewById(R.id.textView32);
			txt.setText(host.getString(R.string.or_use_your_plex_token));
			button.setText(TextDecoder.decode("", 134));
			user.requestFocus();
		} else {
			token.setVisibility(View.VISIBLE);
			user.setVisibility(View.GONE);
			pass.setVisibility(View.GONE);
			this.dialogView.findViewById(R.id.textView30).setVisibility(View.VISIBLE);
			this.dialogView.findViewById(R.id.textView31).setVisibility(View.VISIBLE);
			((TextView) this.dialogView.findViewById(R.id.textView32)).setText(this.host.
					getString(R.string.or_use_your_plex_username_and_password));
			button.setText(TextDecoder.decode("", 589));
			token.requestFocus();
		}
	}

	/**
	 * The visibility of the username field, set by togglePlexCredentials, picks the path. Username
	 * and password go through ResolveUrlTask, which then starts LoadSourcesTask. A token goes
	 * straight to LoadSourcesTask. An empty input only shows a toast, and plexProgress is set
	 * because setupPlexView fills it before this listener is attached.
	 */
	private void onPlexSearchClick(EditText username, EditText password, EditText token, View v) {
		if(username.getVisibility() == View.VISIBLE) {
			String enteredUsername = username.getText().toString();
			String enteredPassword = password.getText().toString();
			if (!enteredUsername.isEmpty() && !enteredPassword.isEmpty()) {
				this.plexProgress.setVisibility(View.VISIBLE);
				new ResolveUrlTask().execute(enteredUsername, enteredPassword);
			} else {
				Toast.makeText(this.context, StringTable.decode(160, ""), Toast.LENGTH_SHORT).show();
			}
		} else {
			String tokenStr = token.getText().toString();
			if (!tokenStr.isEmpty()) {
				this.plexProgress.setVisibility(View.VISIBLE);
				new LoadSourcesTask().execute(tokenStr);
			} else {
				Toast.makeText(this.context, StringTable.decode(351, ""), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Updates both the static AppSettings.prefixesEnabled flag and its stored preference. Turning
	 * prefixes off binds an empty adapter and leaves AppSettings.prefixes and this.prefixAdapter
	 * untouched, so turning them back on shows the same list again. The add button is enabled only
	 * while the switch is on.
	 */
	private void onPrefixesToggled(VerticalGridView gridView, PrefixAdapter adapter,
								   Button addButton, CompoundButton switchView, boolean isChecked) {
		SharedPreferences.Editor editor;
		if (isChecked) {
			AppSettings.prefixesEnabled = true;
			editor = prefs.edit();
			String label = FirebaseStorage$2.b(330, "");
			editor.putBoolean(label, true).apply();
			gridView.setAdapter(adapter);
			addButton.setEnabled(true);
		} else {
			AppSettings.prefixesEnabled = false;
			editor = prefs.edit();
			String prefixFlag = FirebaseStorage$2.b(254, "");
			editor.putBoolean(prefixFlag, false).apply();
			gridView.setAdapter(new PrefixAdapter(new ArrayList<>(), context, host));
			addButton.setEnabled(false);
		}
	}

	/**
	 * Appends non-empty text to AppSettings.prefixes and tells the adapter to redraw. There is no
	 * duplicate check, so the same prefix can be added twice. Empty text only shows a toast.
	 */
	private void addPrefix(EditText prefix, PrefixAdapter prefixAdapter, DialogInterface dialog, int which) {
		try {
			if (!prefix.getText().toString().isEmpty()) {
				AppSettings.prefixes.add(prefix.getText().toString());
				prefixAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(this.context, context.getString(R.string.prefix_empty), Toast.LENGTH_SHORT).show();
			}
		} catch (VODSettings$Exception ignored) {}
	}


	/**
	 * Builds an AlertDialog whose only content is a full-size EditText. The positive button passes
	 * that field to addPrefix, and the negative button uses CancelListener.
	 */
	private void showAddPrefixDialog(PrefixAdapter prefixAdapter, View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		builder.setTitle(this.context.getString(R.string.add_pre));
		builder.setMessage(this.context.getString(R.string.add_prefix));
		final EditText prefix = new EditText(this.context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT
		);
		prefix.setLayoutParams(layoutParams);
		builder.setView(prefix);
		builder.setIcon(R.drawable.edit_icon);
		String hint = CharDecoder.decode("", 765);
		prefix.setHint(hint);
		builder.setPositiveButton(this.context.getString(R.string.add2),
				(dialog, which) -> addPrefix(prefix, prefixAdapter, dialog, which));
		builder.setNegativeButton(this.context.getString(R.string.cancel),  new CancelListener(this));
		builder.show();
	}

	/**
	 * All four fields are required, or a toast is shown. Otherwise it builds a Playlist and checks
	 * Realm for an existing Playlist matching the nickname, which blocks the add with a long
	 * toast. When the name is free, the progress views are shown, the download button is disabled
	 * and the record goes to SourceRepository.save with this object, whose onDownloadResult undoes
	 * those UI changes.
	 */
	private void addVodSource(EditText name, EditText portal, EditText username, EditText password, View v) {
			String nickname = name.getText().toString();
			String vodPortalStr = portal.getText().toString();
			String user = username.getText().toString(); String pass = password.getText().toString();
			if (nickname.isEmpty() || vodPortalStr.isEmpty() || user.isEmpty() || pass.isEmpty()) {
				Toast.makeText(this.host, FirebaseStorage$2.b(182, ""), Toast.LENGTH_SHORT).show();
			} else {
				if (!vodPortalStr.endsWith("")) vodPortalStr += "";
				String finalVodPortalStr = vodPortalStr;
				Playlist sourceRecord = new Playlist();
				sourceRecord.setUsername(user);
				sourceRecord.setPassword(pass);
				sourceRecord.setUrl(finalVodPortalStr);
				sourceRecord.setTitle(nickname);
				Playlist existingPlaylist = this.realm.where(Playlist.class).equalTo(FirebaseStorage$2.b(36, ""), nickname).findFirst();
				if(existingPlaylist == null) {
					this.downloadButton.setEnabled(false);
					this.dialogView.findViewById(R.id.sourceProgressBar).setVisibility(View.VISIBLE);
					this.dialogView.findViewById(R.id.downloadText).setVisibility(View.VISIBLE);
					SourceRepository repository = SourceRepository.getInstance(host);
					repository.save(sourceRecord, this, host.playlistLoader);
					// The dialog stays non-cancelable until onDownloadResult, so the views it
					// updates still exist when the result arrives.
					this.dialog.setCancelable(false);
				} else {
					Toast.makeText(this.host, FirebaseStorage$2.b(765, ""), Toast.LENGTH_LONG).show();
				}
			}
	}

	/**
	 * Switches the VOD panel from the list to the add form. It attaches a new listener to the
	 * download button each time, replacing the previous one, so the button always reads the
	 * current fields.
	 */
	private void bindAddSourceButton(EditText sourceNicknameEditText, EditText vodPortalEditText, EditText usernameEditText, EditText passwordEditText, View view) {
		AppUtils.beginSharedAxisTransition(this.sourceLayoutVod, true);
		this.sourcesMainLayout.setVisibility(View.GONE);
		this.sourceEditLayout.setVisibility(View.VISIBLE);
		sourceNicknameEditText.requestFocus();
		// Replaces any earlier listener, so a save only ever starts from the most recent binding.
		this.downloadButton.setOnClickListener(v -> addVodSource(sourceNicknameEditText, vodPortalEditText, usernameEditText, passwordEditText, v)); // Add click listener
	}

	/**
	 * In touch mode any touch on the main layout cancels the dialog, which runs onSeriesDismiss.
	 * Returning false leaves the touch event unconsumed.
	 */
	private boolean onSeriesTouch(View v, MotionEvent event) {
		try {
			this.dialog.cancel();
		} catch (VODSettings$Exception ignored) {}
		return false;
	}

	/**
	 * Runs on cancel only, not on a plain dismiss. The order matters: status and UI refresh come
	 * first, then clearViews drops the view fields. After this, any setup method or a late
	 * onDownloadResult would meet null views.
	 */
	private void onSeriesDismiss(DialogInterface dialog) {
		try {
			this.listener.showStatus(7);
			this.host.refreshUi();
			this.clearViews();
		} catch (VODSettings$Exception ignored) {}
	}

	/**
	 * Runs inside an async Realm transaction. For each prefix it removes every occurrence from the
	 * text of matching PrefixEntry and SourceEntry rows. For example, with the prefix "UK: ", the
	 * entry "UK: News" becomes "News"; String.replace also removes copies in the middle of the
	 * text, not just at the start.
	 */
	private static void stripPrefixes(Realm realm) {
		try {

			for (String particle : AppSettings.prefixes) {
				RealmResults<PrefixEntry> prefixEntries = realm.where(PrefixEntry.class).contains(FirebaseStorage$2.b(224, ""), particle).findAll();
				for (PrefixEntry prefixEntry : prefixEntries) {
					prefixEntry.setPrefix(prefixEntry.getPrefix().replace(particle, ""));
				}
				RealmResults<SourceEntry> sources = realm.where(SourceEntry.class).contains(FirebaseStorage$2.b(56, ""), particle).findAll();
				for (SourceEntry source : sources) {
					source.setSuffix(source.getSuffix().replace(particle, ""));
				}
			}

		} catch(VODSettings$Exception ignored) {}
	}

	/**
	 * Success callback for the prefix transaction; it closes the Realm instance opened only for
	 * that transaction.
	 */
	private static void closeRealm(Realm realm) {
		realm.close();
	}

	// Back (4) and media-close (128) keys step out of the open sub-panel before closing the dialog.
	private boolean onSeriesKey(ViewGroup view, LinearLayout layout, LinearLayout linearLayout,
								LinearLayout linearLayout2, View rootView, DialogInterface dialog,
								int keyCode, KeyEvent event) {

		// The order of the checks sets priority: Plex, then Emby, then the VOD list, the VOD form,
		// prefixes and finally the default-source picker. The transition starts on both key-down
		// and key-up events, but only key-down changes panels.
		if ((keyCode == 4 || keyCode == 128)) {
			AppUtils.beginSharedAxisTransition(view, false);
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (layout.getVisibility() == View.VISIBLE) {
					// When the Plex results list is showing, Back first returns to the search
					// form. Only a second Back closes the Plex panel.
					if (this.plexSourceList != null) {
						if (this.plexSourceList.getVisibility() == View.VISIBLE) {
							this.plexSourceList.setVisibility(View.GONE);
							this.plexSearchScroll.setVisibility(View.VISIBLE);
						} else {
							layout.setVisibility(View.GONE);
							this.mainList.setVisibility(View.VISIBLE);
							this.mainList.requestFocus();
						}
					} else {
						layout.setVisibility(View.GONE);
						this.mainList.setVisibility(View.VISIBLE);
						this.mainList.requestFocus();
					}
					return true;
				}

				if (linearLayout.getVisibility() == View.VISIBLE) {
					this.mainList.setVisibility(View.VISIBLE);
					linearLayout.setVisibility(View.GONE);
					this.mainList.requestFocus();
					return true;
				}

				// Applies only while the add form is hidden, so Back from the form goes to the
				// list rather than straight to the main list. Clearing the grid adapter releases
				// the source list views.
				if (this.sourceLayoutVod.getVisibility() == View.VISIBLE && this.sourceEditLayout.getVisibility() == View.GONE) {
					this.mainList.setVisibility(View.VISIBLE);
					this.sourceLayoutVod.setVisibility(View.GONE);
					this.mainList.requestFocus();
					sourceGrid.setAdapter(null);
					return true;
				}

				// While a save shows the progress bar, this branch is skipped and the key falls
				// through unconsumed. The dialog is non-cancelable at that point, so nothing
				// closes.
				if (this.sourceEditLayout.getVisibility() == View.VISIBLE && dialogView.findViewById(R.id.sourceProgressBar).getVisibility() != View.VISIBLE) {
					this.sourceEditLayout.setVisibility(View.GONE);
					this.sourcesMainLayout.setVisibility(View.VISIBLE);
					((Button)this.dialogView.findViewById(R.id.addVodSourceButton)).requestFocus();
					return true;
				}

				// Leaving the prefixes panel saves the adapter's list into AppSettings.prefixes
				// and a JSON file in the app files directory, then strips those prefixes from
				// stored entries in Realm. All of this happens only while prefixes are enabled.
				if (linearLayout2.getVisibility() == View.VISIBLE) {
					this.mainList.setVisibility(View.VISIBLE);
					linearLayout2.setVisibility(View.GONE);
					this.mainList.requestFocus();
					((VerticalGridView)rootView.findViewById(R.id.prefixesGridView)).setAdapter(null);
					if(AppSettings.prefixesEnabled) {
						try {
							PrefixAdapter adapter = this.prefixAdapter;
							AppSettings.prefixes = adapter.getPrefixes();
							JSONObject prefixData = new JSONObject();
							JSONArray prefixArray = new JSONArray(AppSettings.prefixes);
							try {
								prefixData.put(CharDecoder.decode("", 345), prefixArray);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							AppUtils.writeJsonFile(context.getFilesDir() + CharDecoder.decode("", 316), prefixData);
							Realm realmInstance = Realm.getInstance(RealmConfigProvider.getConfiguration());
							Realm.Transaction transaction = publicRealm -> stripPrefixes(publicRealm);
							// The transaction runs off the UI thread, and its success callback
							// closes the instance opened just above.
							realmInstance.executeTransactionAsync(transaction, () -> closeRealm(realmInstance));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					return true;
				}

				if (this.dialogView.findViewById(R.id.vodDefaultSourceLayout).getVisibility() == View.VISIBLE) {
					this.dialogView.findViewById(R.id.vodDefaultSourceLayout).setVisibility(View.GONE);
					this.mainList.setVisibility(View.VISIBLE);
					this.mainList.requestFocus();
					return true;
				}
			} else if (layout.getVisibility() == View.VISIBLE || linearLayout.getVisibility() == View.VISIBLE) {
				return true;
			}
		}
		return false;
	}



	/**
	 * Drops the references to the dialog and its views after cancel. Every later method that uses
	 * them must wait for showSeriesDialog to run again.
	 */
	private void clearViews() {
		this.mainList = null;
		this.dialogView = null;
		this.sourceGrid = null;
		this.settingsText = null;
		this.plexSourceList = null;
		this.adapter = null;
		this.plexSearchScroll = null;
		this.sourceEditLayout = null;
		this.plexProgress = null;
		this.sourcesMainLayout = null;
		this.sourceLayoutVod = null;
		this.dialog = null;
	}

	/**
	 * Opens the external-player dialog with an empty ResultAdapter and keeps it in
	 * AppSettings.externalPlayerDialog.
	 */
	public void initSourceFactory() {
		AppSettings.externalPlayerDialog = DialogFactory.showExternalPlayerDialog(this.host, this.context,
				null, this.prefs, new ResultAdapter(new ArrayList<>(),
						null, this.context, this.host, 4, null), false, null, -1, null);
	}

	/**
	 * Shows the Plex panel and stores its result list, search scroll and progress bar in fields,
	 * which the key handler and the tasks read. It masks the password field, then wires the mode
	 * toggle and the search button.
	 */
	public void setupPlexView() {
		LinearLayout plexLayout = this.dialogView.findViewById(R.id.plexLayout);
		View optionsLayout = this.dialogView.findViewById(R.id.optionsLayout);
		AppUtils.beginSharedAxisTransition(this.dialogView.findViewById(R.id.mainLayout), true);
		this.mainList.setVisibility(View.GONE);
		plexLayout.setVisibility(View.VISIBLE);

		EditText token = this.dialogView.findViewById(R.id.plexTokenEditText);
		EditText username = this.dialogView.findViewById(R.id.plexUsernameEdit);
		EditText password = this.dialogView.findViewById(R.id.plexPasswordEdit);
		password.setInputType(
				InputType.TYPE_CLASS_TEXT |
						InputType.TYPE_TEXT_VARIATION_PASSWORD);
		Button search = this.dialogView.findViewById(R.id.plexSearchButton);
		Button switchAuthType = this.dialogView.findViewById(R.id.plexCredentialsButton);

		this.plexSourceList = this.dialogView.findViewById(R.id.plexSourceGridView);
		this.plexSearchScroll = this.dialogView.findViewById(R.id.plexSearchLayout);
		this.plexProgress = this.dialogView.findViewById(R.id.plexProgressBar);
		username.requestFocus();
		switchAuthType.setOnClickListener(v -> togglePlexCredentials(switchAuthType, token, username, password, v));

		search.setOnClickListener(v -> onPlexSearchClick(username, password, token, v));
	}

	/**
	 * Works only when AppSettings.isActivated is set; otherwise the host's activation prompt is
	 * shown. The grid gets the real prefix list only while prefixes are enabled. The switch is set
	 * before its listener is attached, so that first setChecked does not run onPrefixesToggled.
	 */
	public void setupPrefixes() {
		if(AppSettings.isActivated) {
			LinearLayout enabledPrefixesLayout = this.dialogView.findViewById(R.id.prefixesLayout);
			View mainLayout = this.dialogView.findViewById(R.id.mainLayout);
			AppUtils.beginSharedAxisTransition((ViewGroup) mainLayout, true);
			this.mainList.setVisibility(View.GONE);
			enabledPrefixesLayout.setVisibility(View.VISIBLE);
			Switch prefixesEnabled = this.dialogView.findViewById(R.id.prefixesEnable);
			prefixesEnabled.requestFocus();
			VerticalGridView gridView = this.dialogView.findViewById(R.id.prefixesGridView);
			Button addButton = this.dialogView.findViewById(R.id.addPrefixes);
			this.prefixAdapter = new PrefixAdapter(AppSettings.prefixes, this.context, this.host);
			if (AppSettings.prefixesEnabled) {
				gridView.setAdapter(this.prefixAdapter);
				addButton.setEnabled(true);
			} else {
				gridView.setAdapter(new PrefixAdapter(new ArrayList<>(), this.context, this.host));
				addButton.setEnabled(false);
			}
			prefixesEnabled.setChecked(AppSettings.prefixesEnabled);
			prefixesEnabled.setOnCheckedChangeListener(
					(buttonView, isChecked) -> onPrefixesToggled(gridView, this.prefixAdapter, addButton, buttonView, isChecked));
			addButton.setOnClickListener(v -> showAddPrefixDialog(this.prefixAdapter, v));
		} else {
			this.host.showActivationRequired();
		}
	}

	/**
	 * Shows the VOD source panel, with the grid bound to AppSettings.selectedItems and this object
	 * as its listener. The add button switches to the add form through bindAddSourceButton.
	 */
	public void setupVodSourceList() {
		AppUtils.beginSharedAxisTransition(this.dialogView.findViewById(R.id.mainLayout), true);
		this.mainList.setVisibility(View.GONE);
		this.sourceLayoutVod.setVisibility(View.VISIBLE);
		Button addSourceButton = this.dialogView.findViewById(R.id.addVodSourceButton);
		EditText sourceNickNameEditText = this.dialogView.findViewById(R.id.nicknameEdit);
		EditText vodPortalEditText = this.dialogView.findViewById(R.id.vodPortalEdit);
		EditText vodUsernameEditText = this.dialogView.findViewById(R.id.vodUsernameEdit);
		EditText vodPasswordEditText = this.dialogView.findViewById(R.id.vodPasswordEdit);
		addSourceButton.requestFocus();
		this.adapter = new SourceAdapter(AppSettings.selectedItems, this.context, this);
		this.sourceGrid.setAdapter(this.adapter);
		addSourceButton.setOnClickListener(v -> bindAddSourceButton(sourceNickNameEditText, vodPortalEditText, vodUsernameEditText, vodPasswordEditText, v));

	}

	/**
	 * Must run before every other method that touches views, because it creates the dialog and
	 * fills every view field. The dialog is shown before its views are looked up, and the method
	 * ends with focus on the first row of the main list.
	 */
	public void showSeriesDialog() {
		this.host.prepareDialog();
		this.dialog = DialogFactory.createPauseDialog(this.context, false);
		AppSettings.seriesDialog = this.dialog;
		LayoutInflater inflater = this.host.getLayoutInflater();
		this.dialogView = inflater.inflate(R.layout.vod_series_layout, null);
		this.dialog.setContentView(this.dialogView);
		this.dialog.show();

		this.sourceGrid = this.dialogView.findViewById(R.id.vodSourceGridView);
		this.settingsText = this.dialogView.findViewById(R.id.vodSettingsText);

		this.mainList = this.dialogView.findViewById(R.id.verticalList);
		VodSettingsAdapter mainListAdapter = new VodSettingsAdapter(this, this.prefs, this.context);

		this.mainList.setAdapter(mainListAdapter);
		this.settingsText.setText(this.context.getString(R.string.add_source_ex));

		View rootView = this.dialogView;
		ViewGroup mainLayout = this.dialogView.findViewById(R.id.mainLayout);

		this.downloadButton = this.dialogView.findViewById(R.id.downloadSourceButton);


		this.sourceEditLayout = this.dialogView.findViewById(R.id.sourceEditLayout);
		this.sourcesMainLayout = this.dialogView.findViewById(R.id.sourcesMainLayout);

		this.sourceLayoutVod = this.dialogView.findViewById(R.id.sourceLayoutVod);

		if(AppSettings.touchMode) {
			LinearLayout linearLayout = this.dialogView.findViewById(R.id.vodSeriesMainLayout);
			// Touch mode lets a tap on the background close the dialog.
			linearLayout.setOnTouchListener((v, event) -> onSeriesTouch(v, event));
		}

		// Fires on cancel by Back, by a touch-mode tap or by cancel(), and leads to
		// onSeriesDismiss.
		this.dialog.setOnCancelListener(dialog -> onSeriesDismiss(dialog));

		LinearLayout plexLayout = this.dialogView.findViewById(R.id.plexLayout);
		LinearLayout embyLayout = this.dialogView.findViewById(R.id.embyLayout);

		LinearLayout prefixesLayout = this.dialogView.findViewById(R.id.prefixesLayout);

		// Hands the panel containers to onSeriesKey so Back can close whichever one is open.
		this.dialog.setOnKeyListener((dialog, keyCode, event) -> onSeriesKey(mainLayout,
				plexLayout, embyLayout, prefixesLayout, rootView, dialog, keyCode, event));
		this.mainList.setSelectedPosition(0);
		this.mainList.requestFocus();
	}

	/**
	 * Maps the focused main-list row (0 to 7) to its description text. Any other position leaves
	 * the text unchanged.
	 */
	public void updateTitle(VodSettingsAdapter vod, int pos) {
		switch(pos) {
			case 0:
				settingsText.setText(context.getString(R.string.add_source_ex));
				break;
			case 1:
				settingsText.setText(host.getString(R.string.search_and_add_a_new_plex));
				break;
			case 2:
				settingsText.setText(host.getString(R.string.search_and_add_a_new_emby));
				break;
			case 3:
				settingsText.setText(context.getString(R.string.media_ser));
				break;
			case 4:
				this.settingsText.setText(this.host.getString(R.string.will_clear_default_choice_of_external_player));
				break;
			case 5:
				this.settingsText.setText(this.host.getString(R.string.set_prefixes_and_suffixes));
				break;
			case 6:
				this.settingsText.setText(this.host.getString(R.string.choose_whatever_you_want_to_create_vod));
				break;
			case 7:
				this.settingsText.setText(this.host.getString(R.string.change_the_default_vod_source));
				break;
		}
	}

	/**
	 * Only row 6 is a stored boolean setting; calls for any other row are ignored.
	 */
	public void saveBooleanSetting(VodSettingsAdapter vod, boolean value, int pos) {
		if(pos == 6) {
			SharedPreferences.Editor editor = this.prefs.edit();
			editor.putBoolean(CharDecoder.decode("", 22), value).apply();
		}
	}

	/**
	 * Starts AddSourceTask with the base URL, username, password, token and id in that order.
	 * doInBackground reads them by index 0 to 4.
	 */
	@Override
	public void addItem(SourceInfo item) {
		Toast.makeText(this.context,
				CharDecoder.decode("", 328), Toast.LENGTH_SHORT).show();
		new AddSourceTask().execute(
				item.getBaseUrl(), item.getUsername(), item.getPassword(), item.getToken(), item.getId());
	}

	/**
	 * Finds a Playlist whose boolean field is true and whose URL equals the item's URL. A stored
	 * record is updated with the item, an unstored one is saved, and if nothing matches nothing
	 * happens.
	 */
	@Override
	public void openItem(ItemRecord item) {
		Playlist record = this.realm.where(Playlist.class)
				.equalTo(TextDecoder.decode("", 39), Boolean.TRUE)
				.equalTo(TextDecoder.decode("", 100), item.getUrl())
				.findFirst();
		if(record != null) {
			if(record.isStored()) {
				SourceRepository.getInstance(this.host).update(
						record, item, null, this.host.playlistLoader);
			} else {
				SourceRepository.getInstance(this.host).save(
						record, null, this.host.playlistLoader);
			}
		}
	}

	/**
	 * Local playlist data is deleted only for sources that are neither Plex nor Emby. The list is
	 * then shortened, exported, rebound to the grid and, when sync is on, the removed item is
	 * uploaded. A bad position makes get throw; the outer catch absorbs it and nothing changes.
	 */
	@Override
	public void removeItem(int position) {
		try {
			ItemRecord removedItem = AppSettings.selectedItems.get(position);
			if(!removedItem.isPlex() && !removedItem.isEmby()) {
				this.host.playlistLoader.deleteSource(
						removedItem.getUrl(), null, this.host);
			}
			try {
				AppSettings.selectedItems.remove(position);
			} catch(Exception e) {
				e.printStackTrace();
			}
			DataExporter.exportEntries(AppSettings.selectedItems, this.context, false);
			this.sourceGrid.setAdapter(new SourceAdapter(AppSettings.selectedItems, this.context, this));
			this.sourceGrid.requestFocus();
			if(AppSettings.syncEnabled || AppSettings.useFirestore) {
				CollectionReference playlistsCollection;
				// With Firestore on, a fixed nested collection path is used; otherwise the
				// collection passed to the constructor is used.
				if(AppSettings.useFirestore) {
					playlistsCollection = this.firestore.collection(CharDecoder.decode("", 234)).document(
							CharDecoder.decode("", 170)).collection(
							CharDecoder.decode("", 6));
				} else {
					playlistsCollection = this.collection;
				}
				CloudSync.upload(removedItem, playlistsCollection, AppSettings.cloudUserId, this.context,
						AppSettings.useFirestore, AppSettings.cloudMerge);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only records flagged as Emby whose name matches the item's id (ignoring case) count as
	 * duplicates and block the add. A new record is built as Plex or Emby from item.isPlex. It is
	 * exported and paired with an active, saved Playlist whose updatedAt is set three days before
	 * the current time.
	 */
	@Override
	public void registerItem(SourceInfo item) {
		try {
			boolean containsItem = false;
			for (ItemRecord itemRecord : AppSettings.selectedItems) {
				if (itemRecord.getName().equalsIgnoreCase(item.getId()) && itemRecord.isEmby()) {
					containsItem = true;
				}
			}
			if (containsItem) {
				Toast.makeText(this.context, CharDecoder.decode("", 240), Toast.LENGTH_LONG).show();
			} else {
				ItemRecord newItem = new ItemRecord();
				if(item.isPlex()) {
					newItem.setPlex(item.getId(), item.getUsername(),
							item.getToken(), item.getAccessToken());
				} else {
					newItem.setEmby(item.getId(), item.getUsername(),
							item.getToken(), item.getPassword(), item.getBaseUrl());
				}
				AppSettings.selectedItems.add(newItem);
				DataExporter.exportEntries(AppSettings.selectedItems, this.context, false);
				Playlist newSource = new Playlist();
				newSource.setTitle(newItem.getName());
				newSource.setActive(true);
				newSource.setSaved(true);
				Calendar cal = Calendar.getInstance();
				cal.add(Calendar.DATE, -3);
				newSource.setUpdatedAt(cal.getTime());
				SourceRepository.getInstance(this.host).update(
						newSource, newItem, null, this.host.playlistLoader);
				Toast.makeText(this.context,
						CharDecoder.decode("", 19) + item.getId() + CharDecoder.decode("", 252), Toast.LENGTH_SHORT).show();
			}
		} catch (VODSettings$Exception ignored) {}
	}

	/**
	 * Makes two fetches in the background for a remote source and reports how many results each
	 * returned.
	 */
	private class AddSourceTask extends AsyncTask<String, Void, Boolean> {
		private List<ResultItem> firstList;
		private List<ResultItem> secondList;
		private String name;
		private AddSourceTask() {
			this.firstList = new ArrayList<>();
			this.secondList = new ArrayList<>();
		}

		@Override
		protected Boolean doInBackground(String... strings) {
			try {
				// The name is taken first, so the failure toast can still show it if a later step
				// throws.
				this.name = strings[4];
				StringBuilder builder = new StringBuilder();
				builder.append(strings[0]); builder.append(LabelResolver.decode("", -39, 27));
				builder.append(strings[1]); builder.append( "" );
				builder.append(strings[2]);
				builder.toString();

				String xml;
				builder = new StringBuilder();
				builder.append(strings[0]);
				builder.append(LabelResolver.decode("", 220, 8));
				builder.append(strings[1]);
				builder.append("");
				builder.append(strings[2]);
				builder.append(LabelResolver.decode("", 116, 7));
				// The base URL is joined with the username and password to form the prefix that
				// both fetches share.
				String url = builder.toString();
				new HttpClient(AppSettings.baseUrl, "", MenuController.this.context);
				builder = new StringBuilder();
				builder.append(url);
				builder.append(LabelResolver.decode("", 4, 109));
				builder.append(strings[3]);
				xml = builder.toString();
				// Each fetch adds the token (strings[3]) to the shared URL and parses the reply
				// into its own result list.
				this.firstList = HttpClient.parseResults(xml, LabelResolver.decode("", 170, 63), true);

				builder = new StringBuilder();
				builder.append(url);
				builder.append(LabelResolver.decode("", 258, 16));
				builder.append(strings[3]);
				xml = builder.toString();
				this.secondList = HttpClient.parseResults(xml, LabelResolver.decode("", 168, 21), true);

				// Returns false if any step throws, and onPostExecute then shows the failure
				// toast.
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if(result) {
				Toast.makeText(MenuController.this.context,
						LabelResolver.decode("", 174, 56)+
								this.name+
								LabelResolver.decode("", 174, 118)+
								this.firstList.size()+
								LabelResolver.decode("", 96, 28)+
								this.secondList.size()+
								LabelResolver.decode("", 150, 5),
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(MenuController.this.context,
						LabelResolver.decode("", 162, 60)+name,
						Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * Called back from the SourceRepository.save started in addVodSource. The progress views,
	 * button and cancelable state are restored in every case. On success the Playlist's fields
	 * become a new ItemRecord, the list is exported and rebound, and the panel returns to the
	 * list. On failure the form stays open with focus on the download button.
	 */
	public void onDownloadResult(boolean result, Playlist sourceRecord) {
		this.dialogView.findViewById(R.id.sourceProgressBar).setVisibility(View.GONE);
		this.dialogView.findViewById(R.id.downloadText).setVisibility(View.GONE);
		this.downloadButton.setEnabled(true);
		this.dialog.setCancelable(true);
		if(result) {
			Toast.makeText(this.host, StringTable.decode(364, ""), Toast.LENGTH_SHORT).show();
			ItemRecord newItem = new ItemRecord(sourceRecord.getUsername(),
					sourceRecord.getPassword(), sourceRecord.getUrl(), sourceRecord.getTitle());
			AppSettings.selectedItems.add(newItem);
			DataExporter.exportEntries(AppSettings.selectedItems, this.context, false);
			this.adapter = new SourceAdapter(AppSettings.selectedItems, this.context, this);
			this.sourceGrid.setAdapter(this.adapter);
			AppUtils.beginSharedAxisTransition(this.sourceLayoutVod, false);
			this.sourceEditLayout.setVisibility(View.GONE);
			this.sourcesMainLayout.setVisibility(View.VISIBLE);
			((Button) this.dialogView.findViewById(R.id.addVodSourceButton)).requestFocus();

		} else {
			this.downloadButton.requestFocus();
			Toast.makeText(this.host, StringTable.decode(130, ""), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Rebuilds the radio group every time it opens. Child 0 is the no-source button and child i+1
	 * is selectedItems[i], labelled by its URL. If the saved value equals the URL at i=1,
	 * childIndex becomes 2. With no match it stays 0, and if several URLs match the last one wins.
	 */
	public void setupDefaultSourcePicker() {
		if(AppSettings.isActivated) {
			ViewGroup mainLayout = this.dialogView.findViewById(R.id.mainLayout);
			AppUtils.beginSharedAxisTransition(mainLayout, true);
			this.mainList.setVisibility(View.GONE);
			View defaultSourceLayout = this.dialogView.findViewById(R.id.vodDefaultSourceLayout);
			defaultSourceLayout.setVisibility(View.VISIBLE);
			SharedPreferences pref = this.prefs;
			String prefName = TextDecoder.decode("", 6);
			String defaultSourceId = TextDecoder.decode("", 290);
			String selectedSourceString = pref.getString(prefName, defaultSourceId);
			RadioGroup sourceGroup = this.dialogView.findViewById(R.id.deafultSourceRadioGroup);
			sourceGroup.removeAllViews();
			RadioButton noSource = new RadioButton(this.context);
			LinearLayout.LayoutParams paramsNoSource = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			paramsNoSource.bottomMargin = 10;
			noSource.setLayoutParams(paramsNoSource);
			String noSourceText = TextDecoder.decode("", 242);
			noSource.setText(noSourceText);
			Drawable selectorNoSource = this.context.getDrawable(R.drawable.settings_selector_new);
			noSource.setBackground(selectorNoSource);
			sourceGroup.addView(noSource);
			int childIndex = 0;
			for (int i = 0; i < AppSettings.selectedItems.size(); i++) {
				ItemRecord itemRecord = AppSettings.selectedItems.get(i);
				RadioButton buttonItem = new RadioButton(this.context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.bottomMargin = 10;
				buttonItem.setLayoutParams(params);
				buttonItem.setText(itemRecord.getUrl());
				Drawable selectorDrawableCard = this.context.getDrawable(R.drawable.settings_selector_new);
				buttonItem.setBackground(selectorDrawableCard);
				sourceGroup.addView(buttonItem);
				if(selectedSourceString.equals(AppSettings.selectedItems.get(i).getUrl())) {
					childIndex = i + 1;
				}
			}
			// The button is checked before the listener is attached, so restoring the saved choice
			// does not save again or close the panel.
			View child = sourceGroup.getChildAt(childIndex);
			((RadioButton)child).setChecked(true);
			View secondChild = sourceGroup.getChildAt(childIndex);
			((RadioButton)secondChild).requestFocus();
			sourceGroup.setOnCheckedChangeListener(
					(group, checkedId) -> onDefaultSourceChecked(sourceGroup, mainLayout, group, checkedId));
		} else {
			this.host.showActivationRequired();
		}
	}

	/**
	 * Shows the Emby panel with the username focused and the password masked. Its search button
	 * passes those two fields to loginPlex.
	 */
	public void setupEmbyView() {
		LinearLayout embyLayout = this.dialogView.findViewById(R.id.embyLayout);
		AppUtils.beginSharedAxisTransition(this.dialogView.findViewById(R.id.mainLayout), true);
		this.mainList.setVisibility(View.GONE);
		embyLayout.setVisibility(View.VISIBLE);

		EditText username = this.dialogView.findViewById(R.id.embyUsernameEdit);
		username.requestFocus();
		EditText password = this.dialogView.findViewById(R.id.embyPasswordEdit);
		password.setInputType(
				InputType.TYPE_CLASS_TEXT |
						InputType.TYPE_TEXT_VARIATION_PASSWORD);
		Button embySearch = this.dialogView.findViewById(R.id.embySearchButton);

		embySearch.setOnClickListener(v -> loginPlex(username, password, v));
	}

	/**
	 * Sends the username and password in one request. Any failure gives back an empty JSONObject
	 * rather than null.
	 */
	private class ResolveUrlTask extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected JSONObject doInBackground(String... strings) {
			try{
				StringBuilder builder = new StringBuilder();
				builder.append(TextDecoder.decode("", 160)); builder.append(strings[0]);
				builder.append(TextDecoder.decode("", 354));
				builder.append(strings[1]);
				return new HttpClient(TextDecoder.decode("", 108), builder.toString(), MenuController.this.context).request();
			} catch(Exception e) {
				e.printStackTrace();
			}
			return new JSONObject();
		}

		@Override
		protected void onPostExecute(JSONObject response) {
			super.onPostExecute(response);
			String resolvedUrl = null;
			try {
				// optJSONObject returns null for a missing key and optString returns an empty
				// string. So resolvedUrl stays null only when both nested lookups throw, and then
				// a toast is shown instead of loading sources.
				JSONObject responseJson = response.optJSONObject(StringTable.decode(-81, ""));
				resolvedUrl = responseJson.optString(StringTable.decode(6, ""));
			} catch(Exception e) {
				try{
					resolvedUrl = response.optJSONObject(StringTable.decode(218, "")).optString(StringTable.decode(144, ""));
				} catch(Exception e2) {
					e2.printStackTrace();
				}
				e.printStackTrace();
			}
			if(resolvedUrl != null) {
				new LoadSourcesTask().execute(resolvedUrl);
			} else {
				Toast.makeText(MenuController.this.context, StringTable.decode(70, ""), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Loads the available sources for a URL or token. Any exception gives an empty list, which
	 * becomes the no-results toast.
	 */
	private class LoadSourcesTask extends AsyncTask<String, Void, List<SourceInfo>> {
		@Override
		protected List<SourceInfo> doInBackground(String... strings) {
			try{
				StringBuilder builder = new StringBuilder();
				builder.append(StringTable.decode(6, ""));
				builder.append(strings[0]);
				Logger.log(builder.toString());
				builder = new StringBuilder();
				builder.append(StringTable.decode(324, ""));
				builder.append(strings[0]);
				String xml = builder.toString();
				return HttpClient.parseSources(xml);
			} catch(Exception e) {
				return new ArrayList<>();
			}
		}

		/**
		 * plexProgress is checked for null before it is hidden. With results, the search form is
		 * swapped for the result list, whose adapter gets the current selectedItems and this
		 * object.
		 */
		@Override
		protected void onPostExecute(List<SourceInfo> items) {
			super.onPostExecute(items);
			try{
				if(plexProgress != null)
					plexProgress.setVisibility(View.GONE);
				if(items.isEmpty()) {
					Toast.makeText(MenuController.this.context, CharDecoder.decode("", 94), Toast.LENGTH_LONG).show();
				} else {
					plexSearchScroll.setVisibility(View.GONE);
					plexSourceList.setVisibility(View.VISIBLE);
					SearchResultAdapter adapter = new SearchResultAdapter(items,
							AppSettings.selectedItems,
							MenuController.this.context, MenuController.this);
					plexSourceList.setAdapter(adapter);
					plexSourceList.requestFocus();
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

}
