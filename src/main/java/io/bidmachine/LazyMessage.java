/*
 * Deferred log text: the message is built only when get() is called, from the stored string and a
 * type code.
 */
package io.bidmachine;

import functions.Supplier;

public final class LazyMessage implements Supplier {

    public final int type;
    public final String argument;

    public LazyMessage(String argument, int type) {
        this.type = type;
        this.argument = argument;
    }

    /**
     * Types 0 to 3 use BidMachine describers, 4 uses the fetcher, 5 to 11 fill fixed templates,
     * and any other type uses UrlProvider. Types 7 and 8, and 9 and 10, give identical text; for
     * example, type 10 with "net" gives "Network (net) load fail!".
     */
    public Object get() {
        String string = this.argument;
        Object object;
        switch (this.type) {
            case 0:
                object = BidMachine.describeValue(string);
                break;
            case 1:
                object = BidMachine.describeId(string);
                break;
            case 2:
                object = BidMachine.describeUrl(string);
                break;
            case 3:
                object = BidMachine.describeName(string);
                break;
            case 4:
                object = BidMachineFetcher.describeFetch(string);
                break;
            case 5:
                object = String.format(
                        "BidTokenId from bidPayload - %s",
                        string
                );
                break;
            case 6:
                object = String.format(
                        "BidToken is null by bidTokenId - %s",
                        string
                );
                break;
            case 7:
            case 8:
                // The second placeholder is always the literal "format".
                object = String.format(
                        "Network (%s) adUnit register fail: %s not provided",
                        string,
                        "format"
                );
                break;
            case 9:
            case 10:
                object = String.format(
                        "Network (%s) load fail!",
                        string
                );
                break;
            case 11:
                object = String.format(
                        "Initialization error: %s",
                        string
                );
                break;
            default:
                object = UrlProvider.describeProvidedUrl(string);
        }
        return object;
    }
}
