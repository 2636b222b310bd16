// Stand-in for the service framework's base service.
package com.amazon.whisperlink.services;

public abstract class DefaultService implements WPProcessor {

    protected DefaultService(String sid) {
    }
}
