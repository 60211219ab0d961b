/*
 * Picks one experiment group at random, each with a chance proportional to the weight at its index
 * in the split list; with split [1,3], a draw of 2.5 leaves 1.5 after group 0 and -1.5 after group
 * 1, so group 1 wins.
 */
package com.jalmevel.android.utils;

import com.jalmevel.android.objecttypes.homescreen.Experiment;

public class ExperimentHelper {
    public static String selectNewExperimentCode(Experiment experiment) {
        int totalWeight = 0;
        for (Integer value : experiment.getSplit()) {
            totalWeight += value;
        }
        double value = Math.random() * totalWeight;
        int selectedIndex = -1;
        for (int i = 0; i < experiment.getGroups().size(); i++) {
            value -= experiment.getSplit().get(i);
            if (value <= 0) {
                selectedIndex = i;
                break;
            }
        }

        return experiment.getGroups().get(selectedIndex);
    }
}
