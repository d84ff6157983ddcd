/*
 * ResourseFilter implementation with a no-argument constructor that keeps no state.
 */
package com.web.library.webTool.filter;

import com.web.library.webTool.ResourseFilter;

import java.util.HashMap;

public class LeadResourse implements ResourseFilter {

    public LeadResourse() {
        new HashMap<>();
    }

}
