package com.just.agentweb;

/**
 * Stand-in for AgentWeb's web client options.
 */
public class DefaultWebClient {
    public enum OpenOtherPageWays {
        /**
         * Only ASK here, unlike AgentWeb's enum, which has more options.
         */
        ASK
    }
}
