package com.transaction.backend;

/** Attendance, reminders, push token. */
public class AttendanceEndpoints implements Backend.Module {

    @Override
    public void register(Backend backend) {
    }
}
