// Stand-in for the X5 web core (com.tencent.smtt), not served: a load error as the web view client
// sees it (its callers only pass it on).
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
}
