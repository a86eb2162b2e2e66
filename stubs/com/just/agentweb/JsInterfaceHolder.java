package com.just.agentweb;

/**
 * Stand-in for AgentWeb's JS interface holder.
 */
public interface JsInterfaceHolder {
    /**
     * Only the single-object form here; AgentWeb also takes a map.
     */
    JsInterfaceHolder addJavaObject(String name, Object object);
}
