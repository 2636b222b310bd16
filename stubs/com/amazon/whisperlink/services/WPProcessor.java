// Stand-in for the service framework's processor.
package com.amazon.whisperlink.services;

import org.apache.thrift.TProcessor;

public interface WPProcessor {

    Object getProcessorImpl();

    TProcessor createProcessor();
}
