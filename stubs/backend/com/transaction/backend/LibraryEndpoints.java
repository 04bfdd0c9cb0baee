package com.transaction.backend;

/** Document and media libraries, builder messages, project info for a lead. */
public class LibraryEndpoints implements Backend.Module {

    @Override
    public void register(Backend backend) {
    }
}
