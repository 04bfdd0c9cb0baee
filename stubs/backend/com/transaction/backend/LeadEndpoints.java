package com.transaction.backend;

/** Leads: dashboards, lists, add, edit, details, follow-ups, site visits, team leads. */
public class LeadEndpoints implements Backend.Module {

    @Override
    public void register(Backend backend) {
    }
}
