package com.transaction.backend;

/** Call dashboard, call logs, call history, schedules, sales-user report, contacts import, bulk reassign. */
public class CallEndpoints implements Backend.Module {

    @Override
    public void register(Backend backend) {
    }
}
