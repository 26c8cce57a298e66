// Stand-in for the app's backend server, which can't be had: one route's handler.
package backend;

interface Endpoint {

    /**
     * @return what the envelope carries as "data" (never null): a String is sent as a JSON string,
     * a JsonElement, Map, List or bean as JSON; a {@link Call.Raw} is sent as it is, without envelope.
     */
    Object call(Call call) throws ApiException;
}
