package com.cn.valderel.manager.gdt;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cn.valderel.manager.*;
import com.cn.valderel.manager.feedmodels.FeedModelSuper;
import com.cn.valderel.manager.interf.*;
import com.cn.valderel.model.AD_REQUEST;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.TimeUnit;

import reportserver.ReportServer;

// PlatformGDT keeps its state between tests: each has its own sid and leaves no interstitial showing.
@RunWith(RobolectricTestRunner.class)
public class PlatformGDTTest
{
    private ReportServer server;
    private Activity activity;
    private FrameLayout container;
    private List<String> events = new ArrayList<>();
    private List<List<FeedModelSuper>> loads = new ArrayList<>();
    // Records each event's name, and each list of feeds.
    private Object recorder = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {AdsListener.class, AdsCacheListener.class}, (proxy, method, args) ->
                    method.getName().equals("onCacheSuccess") ? loads.add((List) args[0]) : events.add(method.getName()));
    /**
     * Both casts reach the same handler, so events from the two interfaces land in one ordered
     * list.
     */
    private AdsListener listener = (AdsListener) recorder;

    @Before
    public void setUp() throws Exception
    {
        // Port 0 lets the system pick a free port, read back by getPort for the URL.
        server = new ReportServer(0);
        // The server answers every path, so only the query is checked: type, aid and id.
        ReportUtil.reportUrl = "http://localhost:" + server.getPort() + "/r";
        // setup() runs the activity through create, start, resume and visible, so views in it
        // count as shown for isViewCovered.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    // A platform for each placement id; an empty one has no ad.
    private AD_REQUEST request(String... placementIds)
    {
        List<Platform> platforms = new ArrayList<>();
        // Each aid is "aid" plus the placement id, so placement "b" reports aid=aidb, and every
        // request reports id=req.
        for(String id : placementIds)platforms.add(new Platform("app", id, "aid" + id));
        return new AD_REQUEST("req", platforms);
    }

    private void load(String sid, String placementId)
    {
        // The cache listener is the same recorder, so feed lists go to loads and onCacheFail goes
        // to events.
        new SDKFeedManager(sid, request(placementId), listener, (AdsCacheListener) recorder).load(activity);
    }

    private String report() throws Exception
    {
        // Waits up to 5 s for the next report query and gives null on timeout.
        return server.reports.poll(5, TimeUnit.SECONDS);
    }

    private void idle()
    {
        // Runs the tasks already due on the paused main looper.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void bannerOverContentReportsShowAndClickUnlessCoveredUntilDestroyed() throws Exception
    {
        // With no viewGroup, the banner is expected as the second child of the content view.
        new SDKBannerManager(activity, null, new FrameLayout.LayoutParams(-1, 50), "banner1", request("b"), listener).load();
        assertEquals("type=s&aid=aidb&id=req", report());
        idle();
        // Child 0 of the content view is container from setContentView, so the banner is child 1.
        ViewGroup banner = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        // Child 0 of the stub banner is its placeholder, and child 1 is its close button.
        banner.getChildAt(0).performClick();
        assertEquals("type=c&aid=aidb&id=req", report());
        // Closing gives onAdClose; the null poll below requires that neither it nor the covered
        // click sends a report.
        banner.getChildAt(1).performClick();
        // A full-size view added after the banner is drawn above it, so isViewCovered is true: the
        // click sends no report but still gives onAdClick.
        activity.addContentView(new View(activity), new FrameLayout.LayoutParams(-1, -1));
        idle();
        banner.getChildAt(0).performClick();
        assertNull(server.reports.poll(1, TimeUnit.SECONDS));
        assertEquals(asList("onAdRequest", "onAdReady", "onAdShow", "onAdClick", "onAdClose", "onAdClick"), events);
        // Destroying by sid must take the banner out of the content view.
        PlatformGDT.getInstance().onBannerDestory("banner1");
        assertNull(banner.getParent());
    }

    @Test
    public void bannerWithNoAdAsksEachNextPlatformUntilTheLast()
    {
        // Both placements are empty: each fails, and after the last one nextPlatform gives null,
        // so no third request is made.
        new SDKBannerManager(activity, container, null, "banner2", request("", ""), listener).load();
        assertEquals(asList("onAdRequest", "onAdFailed", "onAdRequest", "onAdFailed"), events);
    }

    @Test
    public void interstitialShownAtOnceAfterTheFailedPlatform() throws Exception
    {
        // The first platform has no ad, so "i" is asked next; with isShow true, the dialog is
        // expected at once.
        SDKIntManager.getInstance().load(activity, request("", "i"), listener, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("type=s&aid=aidi&id=req", report());
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals("type=c&aid=aidi&id=req", report());
        // The stub's dismiss listener gives onAdClose once idle runs it.
        dialog.dismiss();
        idle();
        assertEquals(asList("onAdRequest", "onAdFailed", "onAdRequest", "onAdReady", "onAdClick", "onAdClose"), events);
        // A second load must show again after the first one closed. Index 8 follows the six events
        // above and this load's onAdRequest and onAdReady.
        SDKIntManager.getInstance().load(activity, request("i"), listener, true);
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals("onAdClose", events.get(8));
    }

    @Test
    public void interstitialShownLaterByShowIntOnceUntilClosed() throws Exception
    {
        PlatformGDT gdt = PlatformGDT.getInstance();
        // With isShow false nothing is shown; the ad waits for showInt.
        SDKIntManager.getInstance().load(activity, request("i"), listener, false);
        // onIntDestory must drop the loaded ad, so this showInt shows nothing, as the null dialog
        // check below requires.
        gdt.onIntDestory("int");
        gdt.showInt(activity);
        SDKIntManager.getInstance().load(activity, request("i"), listener, false);
        assertNull(ShadowDialog.getLatestDialog());
        // Destroying a splash must not drop the loaded interstitial.
        gdt.onSplashDestory("splash");
        gdt.showInt(activity);
        // A second showInt while the dialog is up must not open another one: one dialog and one
        // show report.
        gdt.showInt(activity);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("type=s&aid=aidi&id=req", report());
        assertNull(server.reports.poll(1, TimeUnit.SECONDS));
        // Dismissed so that no interstitial stays showing into later tests.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    @Test
    public void splashResetsIdOnClickAndIsDismissed() throws Exception
    {
        // Placement "s" shows the stub splash at once in container.
        SDKSplashManager.getInstance().load(activity, container, request("s"), listener);
        idle();
        container.getChildAt(0).performClick();
        // The reported id equals the aid, so the click must reset the request id to the platform's
        // aid.
        assertEquals("type=c&aid=aids&id=aids", report());
        // Moves the clock past the stub's 5 s timer, which removes the splash and must give
        // onAdClose.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, container.getChildCount());
        // An empty placement fails, and no later platform is tried.
        SDKSplashManager.getInstance().load(activity, container, request(""), listener);
        assertEquals(asList("onAdRequest", "onAdShow", "onAdClick", "onAdClose", "onAdRequest", "onAdFailed"), events);
    }

    @Test
    public void feedLoadsTenModelsInOrderAndReusesTheLoaderOfItsSid()
    {
        // The stub titles ads "Title " plus placement and index, so the tenth model is "Title
        // f/9": ten ads, in order.
        load("feed1", "f");
        assertEquals("Title f/9", ((ModelFeedGDT) loads.get(0).get(9)).getTitle());
        // The sid's loader hands its ads to the first feed's cache listener.
        new SDKFeedManager("feed1", request("f"), listener, null).load(activity);
        load("feed2", "");
        // Both feed1 loads add a list, the second through the first manager's recorder; feed2 adds
        // none.
        assertEquals(2, loads.size());
        // The empty placement gives only onCacheFail, and the feed loads send no other listener
        // event.
        assertEquals(asList("onCacheFail"), events);
    }

    @Test
    public void feedModelReportsShowAndEachClickOnceUnlessNotShown() throws Exception
    {
        load("feed3", "f");
        ModelFeedGDT model = (ModelFeedGDT) loads.get(0).get(0);
        View view = new View(activity);
        // Added to the shown container, so the view is on screen and uncovered.
        container.addView(view);
        idle();
        model.register(view);
        assertEquals("type=s&aid=aidf&id=req", report());
        // The position form must report like the plain one.
        model.handleClick(view, 2);
        assertEquals("type=c&aid=aidf&id=req", report());
        // A view in no window is not shown, so isViewCovered is true: no report, but the click
        // still reaches the native ad and the listener.
        model.handleClick(new View(activity));
        assertNull(server.reports.poll(1, TimeUnit.SECONDS));
        // One exposure from register and two clicks, the uncovered one and the detached one.
        assertEquals(1, model.nativeADDataRef.exposures);
        assertEquals(2, model.nativeADDataRef.clicks);
        assertEquals(asList("onAdShow", "onAdClick", "onAdClick"), events);
    }
}
