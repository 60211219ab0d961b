/*
 * Assigns this install to A/B experiment groups, persists each group in the default
 * SharedPreferences, and reports the groups so the app can branch on them and send them as
 * experiment data. Constructing the manager does all the work: it assigns any missing variant,
 * builds the list of locally defined experiments, and starts an io-thread subscription that
 * replaces the static home-screen list with experiments read from ExperimentDB. A variant is drawn
 * only when none is stored, so an install keeps its group on later launches. Static helpers read
 * the stored values directly without an instance, and getExperimentMap merges both lists into one
 * label-keyed map.
 */
package com.jalmevel.android.database.managers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.network.entities.Experiment;
import com.jalmevel.android.objecttypes.TNExperiment;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TNExperimentManager {
    public final static int VARIANT_A_CONTROL_GROUP = 0;
    public final static int VARIANT_B_TEST_GROUP_1 = 1;
    public final static int VARIANT_C_TEST_GROUP_2 = 2;
    /**
     * Stored default meaning no group has been drawn yet. getVariant returns it for a missing key,
     * and that is what triggers assignment.
     */
    public final static int VARIANT_NOT_ASSIGNED = -1;

    private static final String EXPERIMENT_UP_SELL_CANVAS = "up_sell_canvas";

    public static final String ONBOARDING_VARIANT = "pref.experiment.onboarding";
    private static final String ONBOARDING_LABEL = "app_onboarding";
    private static final String ONBOARDING_SEEN = "onboarding_seen";

    public static final String CHOOSE_SIZE_VARIANT = "pref.experiment.canvas_choose_size";
    public static final String CHOOSE_SIZE_LABEL = "choose_size_experiment";
    public static final String CHOOSE_SIZE_SEEN = "choose_size_experiment_seen";

    private static final String HANDWRITING_VARIANT = "pref.experiment.handwriting";
    private static final String HANDWRITING_LABEL = "handwriting";
    private static final String HANDWRITING_SEEN = "handwriting_experiment_seen";

    public static final String UP_SELL_CANVAS_VARIANT = "pref.experiment.up_sell_canvas";
    public static final String UP_SELL_CANVAS_SEEN = "up_sell_canvas_seen";

    /**
     * Per-instance list filled by the constructor; each new manager rebuilds it from the stored
     * preferences.
     */
    private ArrayList<TNExperiment> activeExperiments = new ArrayList<>();
    /**
     * Static, so every instance and static caller shares it. It stays empty until the database
     * stream first emits, and each emission then replaces it wholesale instead of merging.
     */
    private static List<TNExperiment> homeScreenExperiments = new ArrayList<>();

    public TNExperimentManager() {
        setUpExperiments();

        subscribeToHomeScreenExperiments();
    }

    // creating the object is enough to set up the experiments
    public static void initExperiments() {
        // The instance is dropped. What lasts are the stored variants and the static home-screen
        // list fed by the subscription the constructor starts.
        new TNExperimentManager();
    }

    public static List<TNExperiment> getHomeScreenExperiments() {
        return homeScreenExperiments;
    }

    /**
     * All three experiments follow the same steps: draw a variant only if none is stored, read the
     * variant back, turn it into a letter, and read the seen flag.
     */
    private void setUpExperiments() {
        // Set up sell experiment
        TNExperiment upsellExperiment = new TNExperiment();
        upsellExperiment.label = EXPERIMENT_UP_SELL_CANVAS;

        if (getVariant(UP_SELL_CANVAS_VARIANT) == VARIANT_NOT_ASSIGNED) {
            setUpSellCanvasExperimentVariant();
        }

        // Reading back right after setVariant works because apply() updates the in-memory
        // preferences at once and writes to disk later.
        upsellExperiment.variant = getVariant(UP_SELL_CANVAS_VARIANT);
        upsellExperiment.variantString = getStringVariant(UP_SELL_CANVAS_VARIANT);
        upsellExperiment.seen = getExperimentSeen(UP_SELL_CANVAS_SEEN);

        if (activeExperiments != null) {
            activeExperiments.add(upsellExperiment);
        }

        // set up canvas choose size experiment
        TNExperiment canvasChooseSizeExperiment = new TNExperiment();
        canvasChooseSizeExperiment.label = CHOOSE_SIZE_LABEL;

        if (getVariant(CHOOSE_SIZE_VARIANT) == VARIANT_NOT_ASSIGNED) {
            setupChooseSizeExperiment();
        }

        canvasChooseSizeExperiment.variant = getVariant(CHOOSE_SIZE_VARIANT);
        canvasChooseSizeExperiment.variantString = getStringVariant(CHOOSE_SIZE_VARIANT);
        canvasChooseSizeExperiment.seen = getExperimentSeen(CHOOSE_SIZE_SEEN);

        activeExperiments.add(canvasChooseSizeExperiment);

        // set up onboarding experiment
        TNExperiment onboardingExperiment = new TNExperiment();
        onboardingExperiment.label = ONBOARDING_LABEL;

        if (getVariant(ONBOARDING_VARIANT) == VARIANT_NOT_ASSIGNED) {
            setupOnboardingExperiment();
        }

        onboardingExperiment.variant = getVariant(ONBOARDING_VARIANT);
        onboardingExperiment.variantString = getStringVariant(ONBOARDING_VARIANT);
        onboardingExperiment.seen = getExperimentSeen(ONBOARDING_SEEN);

        activeExperiments.add(onboardingExperiment);

    }

    /**
     * Returns -1 for an install that never had a group drawn for this tag.
     */
    public static int getVariant(String tag) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationController.getAppContext());
        return prefs.getInt(tag, VARIANT_NOT_ASSIGNED);
    }

    private static void setVariant(String tag, int testGroup) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationController.getAppContext());
        prefs.edit().putInt(tag, testGroup).apply();
    }

    public boolean getExperimentSeen(String tag) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationController.getAppContext());
        return prefs.getBoolean(tag, false);
    }

    public static void setExperimentSeen(String tag, boolean seen) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationController.getAppContext());
        prefs.edit().putBoolean(tag, seen).apply();
    }

    public String getStringVariant(String tag) {
        String variant;
        // Values 0 to 3 map to A to D. Anything else, including the unassigned -1, reads as A, the
        // control letter.
        switch (getVariant(tag)) {
            case VARIANT_A_CONTROL_GROUP:
                variant = "A";
                break;
            case VARIANT_B_TEST_GROUP_1:
                variant = "B";
                break;
            case VARIANT_C_TEST_GROUP_2:
                variant = "C";
                break;
            case 3:
                variant = "D";
                break;
            default:
                variant = "A";
        }

        return variant;
    }

    public ArrayList<TNExperiment> getActiveExperiments() {
        return activeExperiments;
    }

    public Map<String, Experiment> getExperimentMap() {
        // Insertion order is kept, with local experiments first. A home-screen experiment with the
        // same label as a local one replaces that entry because it is put later.
        Map<String, Experiment> experimentMap = new LinkedHashMap<>();
        for (TNExperiment experiment : activeExperiments) {
            Experiment experimentData = new Experiment(experiment.variantString, experiment.seen);
            experimentMap.put(experiment.label, experimentData);
        }

        for (TNExperiment experiment : homeScreenExperiments) {
            Experiment experimentData = new Experiment(experiment.variantString, experiment.seen);
            experimentMap.put(experiment.label, experimentData);
        }

        return experimentMap;
    }

    private void subscribeToHomeScreenExperiments() {
        ExperimentDB experimentDB = new ExperimentDB();
        // Each emitted list is turned into a new list of TNExperiment objects built from each
        // experiment's name and assigned group, and that list becomes the shared static one.
        // Errors go to RxErrorHandler.
        experimentDB.getExperimentsStream()
                .subscribeOn(Schedulers.io())
                .flatMap(experiments -> Observable.from(experiments)
                        .map(experiment -> new TNExperiment(experiment.getName(), 0, experiment.getAssignedGroup(), true))
                        .toList())
                .subscribe(experiments -> homeScreenExperiments = experiments, new RxErrorHandler());
    }

    private void setUpSellCanvasExperimentVariant() {
        Random rand = new Random();
        // nextInt(2) gives 0 or 1, so A and B are drawn with equal odds and C is never assigned.
        int testGroup = rand.nextInt(2);
        setVariant(UP_SELL_CANVAS_VARIANT, testGroup);
    }

    private void setupChooseSizeExperiment() {
        Random rand = new Random();
        int testGroup = rand.nextInt(2);
        setVariant(CHOOSE_SIZE_VARIANT, testGroup);
    }

    private void setupHandwritingExperiment() {
        Random rand = new Random();
        int size = rand.nextInt(4);

        int variant;

        if (size == 0) {
            variant = TNExperimentManager.VARIANT_A_CONTROL_GROUP;
        }
        else {
            variant = TNExperimentManager.VARIANT_B_TEST_GROUP_1;
        }

        setVariant(HANDWRITING_VARIANT, variant);
    }

    private void setupOnboardingExperiment() {
        Random rand = new Random();
        // nextInt(4) gives 0 to 3. Only 0 becomes control A and 1 to 3 become B, so about three
        // installs in four land in group B.
        int size = rand.nextInt(4);

        int variant;

        if (size == 0) {
            variant = TNExperimentManager.VARIANT_A_CONTROL_GROUP;
        }
        else {
            variant = TNExperimentManager.VARIANT_B_TEST_GROUP_1;
        }

        setVariant(ONBOARDING_VARIANT, variant);
    }

    public static boolean shouldShowCanvasUpSellScreen() {
        // True only for group B; both an unassigned install (-1) and the control group get false.
        return getVariant(UP_SELL_CANVAS_VARIANT) == VARIANT_B_TEST_GROUP_1;
    }

    public static boolean shouldShowCanvasChooseSize() {
        return getVariant(CHOOSE_SIZE_VARIANT) == VARIANT_B_TEST_GROUP_1;
    }

    public boolean shouldShowVideoIntro() {
        return getVariant(ONBOARDING_VARIANT) == VARIANT_B_TEST_GROUP_1;
    }
}
