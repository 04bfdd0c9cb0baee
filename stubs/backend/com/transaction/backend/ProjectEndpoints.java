package com.transaction.backend;

/** Project search, project details and inventory. */
public class ProjectEndpoints implements Backend.Module {

    @Override
    public void register(Backend backend) {
    }
}
