/*
 * Failure handler for location and beacon event requests that acts on the numeric code in the
 * response body. Code 901 marks the device as unregistered and clears the stored server device id.
 * Code -14 rebuilds the event from the fields one constructor filled in, picked by the type
 * string, and sends it as an FCM upstream message, then passes the failure on to the wrapped
 * handler.
 */
package ie.nordavex.extremepush.network;

import android.content.Context;
import android.location.Location;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import ie.nordavex.extremepush.beacons.BeaconData;
import ie.nordavex.extremepush.google.FCMSender;
import ie.nordavex.extremepush.util.SharedPrefUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;

public class UnauthorizedHandlerLocation extends UnauthorizedHandler {

    public final String type;
    public BeaconData beacon;
    public Location location;
    public String locationId;

    /**
     * For location hit and exit events, which need both the location and its id.
     */
    public UnauthorizedHandlerLocation(final Context context, final TextHttpResponseHandler logResponseHandler, final Location location, String locationId, String type) {
        super(context, logResponseHandler);
        this.location = location;
        this.locationId = locationId;
        this.type = type;
    }

    /**
     * For beacon events; location and locationId stay null.
     */
    public UnauthorizedHandlerLocation(final Context context, final TextHttpResponseHandler logResponseHandler, final BeaconData beacon, String type) {
        super(context, logResponseHandler);
        this.beacon = beacon;
        this.type = type;
    }

    /**
     * Location without an id, so locationId stays null.
     */
    public UnauthorizedHandlerLocation(final Context context, final TextHttpResponseHandler logResponseHandler, final String type, Location location) {
        super(context, logResponseHandler);
        this.type = type;
        this.location = location;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String resultMessage, Throwable error) {
        Context c = super.contextHolder.get();
        String eventType = this.type;

        FCMSender fcmSender;
        int code = ResponseParser.parseCode(resultMessage);
        // Clearing the device id needs a live context, but the registered flag is reset either
        // way.
        if(code == 901) {
            ConnectionManager.getInstance().setRegistered(false);
            if(c != null){
                SharedPrefUtils.setServerDeviceId(c, "");
            }
        }

        // Only this branch forwards to the wrapped handler; code 901 and every other code stop
        // here.
        if (code == -14) {

            fcmSender = new FCMSender();
            if(c == null){
                // With no context, the wrapped handler is not told of the failure either.
                return;
            }
            Map fcmMsgBody;
            try{

                if(eventType.equals("locationHit")) {
                    fcmMsgBody = RequestBuilder.buildJsonEntityForGCMLocationHit(c, locationId, location);

                    fcmSender.sendUpstream(contextHolder.get(), fcmMsgBody);



                } else if(eventType.equals("locationExit")) {
                    fcmMsgBody = RequestBuilder.buildJsonEntityForGCMLocationExit(c, locationId, location);

                    fcmSender.sendUpstream(contextHolder.get(), fcmMsgBody);


                }else if(eventType.equals("iBeaconHit")) {

                    fcmMsgBody = RequestBuilder.buildJsonEntityForGCMBeaconHit(c, beacon);

                    fcmSender.sendUpstream(contextHolder.get(), fcmMsgBody);

                }else if(eventType.equals("iBeaconExit")) {


                    fcmMsgBody = RequestBuilder.buildJsonEntityForGCMBeaconExit(c, beacon);

                    fcmSender.sendUpstream(contextHolder.get(), fcmMsgBody);

                } else if(eventType.equals("locationCheck")) {

                }
            }catch (UnsupportedEncodingException | JSONException e) {
                // A body that cannot be built is only printed; the failure is still forwarded
                // below.
                e.printStackTrace();
            }

            super.handler.onFailure(statusCode, headers, resultMessage, error);
        }
    }
}
