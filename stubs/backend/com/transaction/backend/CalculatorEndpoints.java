package com.transaction.backend;

/** Price calculator and quote PDFs. */
public class CalculatorEndpoints implements Backend.Module {

    @Override
    public void register(Backend backend) {
    }
}
