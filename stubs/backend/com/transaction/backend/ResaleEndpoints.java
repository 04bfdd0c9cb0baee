package com.transaction.backend;

/** Resale inventory listings and their status records. */
public class ResaleEndpoints implements Backend.Module {

    @Override
    public void register(Backend backend) {
    }
}
