/*
 * Turns a list of experiments into "name-code" labels, where each code is the user's group in that
 * experiment. A code is read from prefManager first; only when none is stored is one drawn at
 * random, weighted by the experiment's split, and written back so later lookups reuse it.
 */
package com.jalmevel.android.database.managers;

import android.support.annotation.NonNull;

import com.jalmevel.android.objecttypes.homescreen.Experiment;

import java.util.ArrayList;
import java.util.List;

public class HomeScreenExperimentManager {
    private TNAccountManager prefManager;

    private List<Experiment> experiments;

    public HomeScreenExperimentManager(List<Experiment> experiments, TNAccountManager prefManager) {
        this.experiments = experiments;
        this.prefManager = prefManager;
    }

    public List<String> getExperimentList() {
        List<String> experimentList = new ArrayList<>();
        for (Experiment experiment : experiments) {
            // For an experiment named "color" with group "B" this yields "color-B".
            String group = experiment.getName() + "-" + getExperimentCode(experiment);
            experimentList.add(group);
        }
        return experimentList;
    }

    @NonNull
    private String getExperimentCode(Experiment experiment) {
        String code = prefManager.getExperimentCode(experiment.getName());
        if (code == null) {
            code = selectNewExperimentCode(experiment);
            prefManager.setExperimentCode(experiment.getName(), code);
        }
        return code;
    }

    private String selectNewExperimentCode(Experiment experiment) {
        // weights are experiment.getSplit()
        // codes are experiment.getGroups()
        int totalWeight = 0;
        for(Integer split : experiment.getSplit()){
            totalWeight += split;
        }
        int splitPos = -1;
        // r is uniform in [0, totalWeight), and each group's weight is subtracted in turn until r
        // reaches zero or below. With splits [70, 30] and r = 85.2, the first step leaves 15.2 and
        // the second -14.8, so index 1 is chosen. getSplit() must hold a weight for every entry of
        // getGroups(), in the same order.
        double r = Math.random()*totalWeight;
        for(int i=0; i < experiment.getGroups().size(); i++){
            r -= experiment.getSplit().get(i);
            if(r <= 0){
                splitPos = i;
                break;
            }
        }
        return experiment.getGroups().get(splitPos);
    }


}
