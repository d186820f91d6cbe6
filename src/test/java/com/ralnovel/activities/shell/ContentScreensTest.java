/*
 * Exercises the news, claims, help and FAQ screens of the landing activity, plus the news adapter
 * on its own. Screen tests open a section through a LandingScreenActivity method and wait for a
 * fragment of the expected class through the base class. Adapter tests put a NewsSectionAdapter in
 * a RecyclerView inside a bare FaqHost and force measure and layout by hand, because rows exist
 * only after layout. Two of them bind the same row twice with different articles, checking that
 * fields from the first binding do not carry over to the second.
 */
package com.ralnovel.activities.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.claims.ClaimsDetailsFragment;
import com.ralnovel.activities.activities.claims.ClaimsMainListFragment;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.activities.news.NewsArticleDetailsFragment;
import com.ralnovel.activities.activities.news.NewsCategoryFragment;
import com.ralnovel.activities.adapters.NewsSectionAdapter;
import com.ralnovel.activities.fragments.HelpFragment;
import com.ralnovel.activities.fragments.LandingScreenNewFragment;
import com.ralnovel.activities.fragments.faq.FaqFragment;
import com.ralnovel.activities.models.homeAndCategory.News;
import com.ralnovel.activities.models.homeAndCategory.NewsArticlesData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * News list then article, claims list then details, the help section and a product's FAQ, all fed by the
 * backend stand-in's CMS pages.
 */
public class ContentScreensTest extends ShellTestBase {

    /** Lays a RecyclerView out (the test device has no real frame) so its rows exist. */
    private static void layout(View v) {
        // Exact 1080 by 1920 specs give the list a fixed portrait-sized frame; measuring must come
        // before layout.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Layout at the measured size is what creates and binds the visible rows.
        v.layout(0, 0, 1080, 1920);
    }

    /** A list on the screen of a plain host, showing the given adapter. */
    private static RecyclerView shownList(RecyclerView.Adapter<?> adapter) {
        // FaqHost is used here only as a themed activity to attach the list to.
        FaqHost host = Robolectric.buildActivity(FaqHost.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // Replacing the content view makes the list the whole screen, so the layout call above
        // sizes it directly.
        host.setContentView(list);
        return list;
    }

    @Test
    public void newsListThenArticle() {
        // As after sign-in: the home data (which names the default article category) is loaded first.
        Bundle signedIn = new Bundle();
        signedIn.putBoolean("shouldCallHomeApi", true);
        LandingScreenActivity activity = landing(signedIn);
        waitForScreen(activity, LandingScreenNewFragment.class);
        activity.openNewsCategoriesFragment();
        waitForScreen(activity, NewsCategoryFragment.class);

        // A one-element array lets the polling lambda hand back the list it finds, since lambdas
        // can capture only effectively final locals.
        final ArrayList<News>[] list = new ArrayList[1];
        waitFor(() -> {
            // The view model's value is null until the news data has arrived, so the poll keeps
            // going until then.
            HashMap<String, NewsArticlesData> data = activity.getLandingViewModel().getNewsArticleData().getValue();
            if (data == null) return false;
            // The first category with a non-empty list is taken; HashMap order is unspecified, so
            // which category supplies it may vary.
            for (NewsArticlesData d : data.values()) {
                if (d.getNewsList() != null && !d.getNewsList().isEmpty()) {
                    list[0] = d.getNewsList();
                    return true;
                }
            }
            return false;
        });
        String title = list[0].get(0).getTitle();
        assertNotNull(title);

        // What a news row's "read more" does: the article opens at that position.
        activity.openNewsLandingPage(0, 1, list[0]);
        NewsArticleDetailsFragment article = waitForScreen(activity, NewsArticleDetailsFragment.class);
        // Waiting for the view makes sure the article page actually got as far as creating its
        // layout.
        waitFor(() -> article.getView() != null);
    }

    @Test
    public void newsFooterShownBeforeAnyArticle() {
        NewsSectionAdapter adapter = new NewsSectionAdapter(1);
        RecyclerView list = shownList(adapter);
        // Progress is switched on before any data or layout, so the only row created is the
        // footer.
        adapter.setShowProgressBar(true);
        layout(list);
        assertEquals(1, list.getChildCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).getVisibility());
    }

    @Test
    public void newsFooterComesAndGoesWithProgress() {
        NewsSectionAdapter adapter = new NewsSectionAdapter(1);
        RecyclerView list = shownList(adapter);
        ArrayList<News> articles = new ArrayList<>();
        // Thirty articles take adapter positions 0 to 29; a footer, when shown, would follow them
        // at position 30.
        for (int i = 0; i < 30; i++) {
            News news = new News();
            news.setTitle("Article " + i);
            articles.add(news);
        }
        adapter.setData(articles);
        layout(list);
        adapter.setShowProgressBar(true);
        // The second layout binds the footer row that appeared when progress was switched on.
        layout(list);
        adapter.setShowProgressBar(false);
        // A fling to the end before the next frame: the list ends with the last article.
        list.scrollBy(0, 100000);
        // Worked case: once the footer is hidden, position 30 is gone, so the last visible
        // position must be the last article, 29.
        assertEquals(29, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
    }

    @Test
    public void homeNewsRowShowsTypeAfterARowWithout() {
        NewsSectionAdapter adapter = new NewsSectionAdapter(0);
        RecyclerView list = shownList(adapter);
        ArrayList<News> articles = new ArrayList<>();
        News untyped = new News();
        untyped.setTitle("Article without type");
        articles.add(untyped);
        adapter.setData(articles);
        // The first layout binds the row to the article that has no type.
        layout(list);

        // The same row is bound again, now to an article whose type names a category.
        News typed = new News();
        typed.setTitle("Article with type");
        typed.setType("news/articles/term-insurance");
        // Replacing index 0 and passing the same list back makes the next layout rebind the
        // existing row instead of creating a new one.
        articles.set(0, typed);
        adapter.setData(articles);
        layout(list);
        View label = list.getChildAt(0).findViewById(R.id.home_news_type);
        // Worked case: the type "news/articles/term-insurance" is shown as "term insurance", the
        // last path segment with its hyphen turned into a space.
        assertEquals("term insurance", ((TextView) label).getText().toString());
        assertEquals(View.VISIBLE, label.getVisibility());
    }

    @Test
    public void homeNewsRowWithoutExcerptDropsThePreviousOne() {
        NewsSectionAdapter adapter = new NewsSectionAdapter(0);
        RecyclerView list = shownList(adapter);
        ArrayList<News> articles = new ArrayList<>();
        News summarised = new News();
        summarised.setTitle("Article with excerpt");
        summarised.setSrtDescription("What the first article is about");
        articles.add(summarised);
        adapter.setData(articles);
        layout(list);

        // The same row is bound again, now to an article without an excerpt.
        News bare = new News();
        bare.setTitle("Article without excerpt");
        articles.set(0, bare);
        adapter.setData(articles);
        layout(list);
        TextView description = list.getChildAt(0).findViewById(R.id.home_news_description);
        // An empty text shows that the first article's excerpt was cleared rather than left on the
        // reused row.
        assertEquals("", description.getText().toString());
    }

    @Test
    public void claimsListThenDetails() {
        LandingScreenActivity activity = landing(null);
        activity.openClaims();
        ClaimsMainListFragment claims = waitForScreen(activity, ClaimsMainListFragment.class);
        RecyclerView rv = claims.getView().findViewById(R.id.rv_claim_list);
        // The claim list's adapter is set only once its data arrives, so the poll waits for at
        // least one item.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);

        // Without this layout pass, findViewHolderForAdapterPosition finds no holder for position
        // 0.
        layout(rv);
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        assertNotNull("the first claim type is shown", first);
        first.itemView.performClick();

        ClaimsDetailsFragment details = waitForScreen(activity, ClaimsDetailsFragment.class);
        assertNotNull(details.getArguments());
        // The details page must receive non-empty arguments describing the tapped claim type.
        assertFalse(details.getArguments().isEmpty());
    }

    @Test
    public void helpListsItsSections() {
        LandingScreenActivity activity = landing(null);
        activity.openHelpSection();
        HelpFragment help = waitForScreen(activity, HelpFragment.class);
        ListView list = help.getView().findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null);
        // The help page's list is expected to hold exactly three sections once its adapter is set.
        assertEquals(3, list.getAdapter().getCount());
    }

    /** A screen that hosts a product's FAQ, as the product activities do. */
    public static class FaqHost extends AppCompatActivity implements FaqFragment.OnFragmentInteractionListener {
        /**
         * Holds the last title the FAQ page reported through onToolbarText, which the FAQ test
         * reads back.
         */
        String title;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that it applies when the window is
            // created.
            setTheme(R.style.AppTheme_NoActionBar);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.fake_screen);
        }

        @Override
        public void onToolbarText(String title) {
            this.title = title;
        }
    }

    @Test
    public void faqOfAProductListsItsQuestions() {
        FaqHost host = Robolectric.buildActivity(FaqHost.class).setup().get();
        Fragment faq = FaqFragment.newInstance("C2I");
        // commitNow adds the fragment synchronously, so its view exists on the very next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, faq).commitNow();

        EditText category = faq.getView().findViewById(R.id.title_header);
        ListView questions = faq.getView().findViewById(R.id.listview);
        // The question list's adapter is polled until it holds items, because the FAQ data arrives
        // asynchronously.
        waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getCount() > 0);
        assertEquals("General", category.getText().toString());
        ListAdapter adapter = questions.getAdapter();
        assertEquals(2, adapter.getCount());
        // The "FAQs" title arrives through the host's onToolbarText callback, which is why FaqHost
        // implements the fragment's listener.
        assertEquals("FAQs", host.title);
        assertTrue(adapter.getItem(0).toString().length() > 0);
    }
}
