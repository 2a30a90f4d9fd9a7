package com.gardario.im.search;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.SearchBar;

import app.catchup.DataCache;
import com.google.android.material.transition.MaterialSharedAxis;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.vod.MoviesFragment;
import app.dialogs.AppUtils;
import app.dialogs.RealmConfigProvider;

import cipher.TextDecoder;

import codec.StringDecoder;

import history.SearchHistoryEntry;

import home.AppSettings;
import home.MenuState;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import labels.LabelResolver;

import model.PrefixEntry;
import model.SearchResult;
import model.SourceEntry;

import network.HttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

import playlist.Playlist;

import strings.LocalizedTextResolver;

public class SearchFragment extends Fragment {

    private static final long UI_SWITCH_DELAY = 1600;

    private Realm realm;
    private SearchBar searchBar;
    private TextView labelText;
    private TextView footerText;
    private TextView secondNameTextView;
    private String fileName;
    private String lastQuery;
    private String pendingQuery;
    private String pendingQuery2;
    private ImageButton clearButton;
    private SpeechRecognizer speechRecognizer;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private MenuState viewModel;
    private PrefixEntry currentItem;
    private String searchKey;
    private final String defaultQuery = "";


    public class ResultLoadTask extends AsyncTask<Integer, Void, SearchResult> {

        protected SearchResult fetchItem(Integer... query) {
            try {
                HttpClient client = new HttpClient(pendingQuery, lastQuery, fileName, requireContext());
                return client.fetch("" + query[0]);


            } catch (Exception e) {
                e.printStackTrace();
                return new SearchResult();
            }
        }

        // Runs on the UI thread once the result has been fetched.
        protected void showResult(SearchResult result) {
            AppSettings settings = (AppSettings) getActivity();
            SearchResult v = result;
            if (settings == null) return;

            String preferredPackage = AppSettings.preferences.getString(LabelResolver.resolve(LabelResolver.seed()*2%LabelResolver.seed()==0?"":LocalizedTextResolver.resolve(17, ""), 120, 13), "");

            if (!preferredPackage.isEmpty() &&
                    !preferredPackage.equalsIgnoreCase(LabelResolver.resolve(LabelResolver.seed()*5%LabelResolver.seed()==0?"":LocalizedTextResolver.resolve(26, ""), 156, 85)) &&
                    !preferredPackage.equalsIgnoreCase(LabelResolver.resolve(LabelResolver.seed()*3%LabelResolver.seed()==0?"":TextDecoder.decode("", 103), 46, 69))) {

                Intent intent = new Intent(LabelResolver.resolve(LabelResolver.seed()*4%LabelResolver.seed()==0?"":StringDecoder.decode("", 43), 260, 121), Uri.parse(searchKey));
                intent.setDataAndType(Uri.parse(searchKey), LabelResolver.resolve(LabelResolver.seed()*3%LabelResolver.seed()==0?"":TextDecoder.decode("", 33), 130, 85));
                intent.setPackage(preferredPackage);

                startActivity(intent);

                return;
            }

            settings.pendingResult = v;


            settings.currentSource = currentItem;


            settings.playbackPosition = 0;
            settings.selectedIndex = -1;
            footerText.setText(v.getDisplayName());
            secondNameTextView.setText("");

            settings.lastSearchKey = searchKey;

            viewModel.isBusy = false;
            AppSettings appSettings =  (AppSettings) getActivity();
            DataCache cache = DataCache.instance(appSettings, false);
            cache.save(currentItem, v, false);

            ((AppSettings) getActivity()).startPlayback(null, -1, false, true,null, searchKey, false, false,false,false);
            try {
                if (((AppSettings) getActivity()).fragmentHost.getChildFragmentManager().getFragments().get(0) instanceof SearchFragment) {
                    viewModel.refreshRequested = true;
                    ((AppSettings) getActivity()).pageNavigator.push(PlaylistSummary.createDefault());
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


            View view = settings.findViewById(R.id.playersFrameView);
            view.requestFocus();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {

                requestPlayerFocus();
            }, UI_SWITCH_DELAY);
        }

        private void requestPlayerFocus() {
            ((AppSettings) getActivity()).setPlayerChromeVisible(false, false);
            if (((AppSettings) getActivity()).primaryPlayerView != null) {
                ((AppSettings) getActivity()).primaryPlayerFrame.requestFocus();

            } else
                ((AppSettings) getActivity()).fallbackPlayerFrame.requestFocus();

        }

        @Override
        protected SearchResult doInBackground(Integer... integers) {
            try {
                return fetchItem(integers);
            } catch (ParseException e) {

                return null;
            }
        }

        @Override
        protected void onPostExecute(SearchResult result) {
            try {
                showResult(result);
            } catch (ParseException e) {

                return;
            }
        }
    }

    public void playSelectedItem(SourceEntry item) {
        Playlist config = realm.where(Playlist.class).equalTo(FirebaseStorage$2.b(216, FirebaseStorage$2.a()*5%FirebaseStorage$2.a()==0?"":TextDecoder.decode("",57)), item.getId()).findFirst();
        if (config != null) {
            pendingQuery = config.getTitle();
            lastQuery = config.getUrl();

            fileName = config.getDescription();
            List<String> k1 = new ArrayList<>();
            try {
                File file = new File(requireContext().getFilesDir() + "" + item.getId() + FirebaseStorage$2.b(268,FirebaseStorage$2.a()*3%FirebaseStorage$2.a()==0?"":StringDecoder.decode("",103)));
                if (file.exists()) {
                    JSONObject config2 = AppUtils.readJsonFile(requireContext().getFilesDir() + "" + item.getId() +FirebaseStorage$2.b(64 ,FirebaseStorage$2.a()*2%FirebaseStorage$2.a()==0?"":TextDecoder.decode("",43)));
                    JSONArray lastCategories = config2.optJSONArray(FirebaseStorage$2.b(52,FirebaseStorage$2.a()*5%FirebaseStorage$2.a()==0?"":FirebaseStorage$2.b(7,"")));

                    for (int i = 0; i < lastCategories.length(); ++i) {
                        k1.add(lastCategories.getString(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewModel.setSelectedId(item.getId());
            List<String> k2 = new ArrayList();

            for (String kk : ((Playlist)viewModel.getPlaylistLiveData().getValue()).getItems()) {
                if (!k1.contains(kk)) {
                    k2.add(kk);
                }

            }

            MoviesFragment.selectedCategoryIndex = k2.indexOf(item.getKey());
            MoviesFragment.selectedItemIndex = item.getIndex();
            viewModel.isBusy = true;
            viewModel.refreshRequested = true;

            ((AppSettings)getActivity()).pageNavigator.push(PlaylistSummary.createDefault());


        } else Toast.makeText(requireContext(),FirebaseStorage$2.b(225,FirebaseStorage$2.a()*4%FirebaseStorage$2.a()==0?"":StringDecoder.decode("",103)),Toast.LENGTH_SHORT).show();
    }

    public void updatePageLabel(int position, int count) {
        labelText.setText(new StringBuilder().append((position + ((0 + 122) - 121))).append(FirebaseStorage$2.b(10+8,FirebaseStorage$2.a()*4%FirebaseStorage$2.a()==0?"":LabelResolver.resolve("",95,46))).append(count).toString());
    }

    public void performSearch(SearchHistoryEntry entry) {
        pendingQuery2 = entry.getQuery();
        searchBar.setSearchQuery(entry.getQuery());
        dispatchSearch();

        Realm notifier = Realm.getInstance(RealmConfigProvider.getConfiguration());
        notifier.executeTransaction(realmObj -> setLastDate(entry, realmObj));
        notifier.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true).setDuration(500L));
        setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true).setDuration(500L));

        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onSpeechResult
        );
    }


}
