// Stand-in for the Zendesk SDK's ErrorResponse (see zendesk.support.Support).
package com.zendesk.service;

public interface ErrorResponse {
    String getReason();
}
