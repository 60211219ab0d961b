/*
 * Sends the app's XML requests to the card server over one shared Apache HttpClient and wraps each
 * reply in a TNSResponse. The constructor builds that client with a thread-safe connection pool,
 * 60-second timeouts and an interceptor that unzips gzip replies; both request methods ask for
 * gzip and depend on it. doPost maps a request-type number to an endpoint path and lets
 * doObjectPost send a form-encoded body. doSendPostcard sends a multipart body with jpeg parts
 * instead. Both trim idle pooled connections after each call, and two static helpers append
 * diagnostic text to a log file on external storage.
 */
package com.jalmevel.android.engine.network;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.engine.network.constants.TNNetConstants;
import com.jalmevel.android.http.multipart.ByteArrayPart;
import com.jalmevel.android.http.multipart.MultipartEntity;
import com.jalmevel.android.http.multipart.Part;
import com.jalmevel.android.http.multipart.StringPart;
import com.jalmevel.android.objecttypes.TNObject;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.GzipDecompressingEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * Each instance owns its own client and connection pool, so requests made through one instance
 * share pooled connections.
 */
public class TNNetworkManager implements TNNetConstants {

	public static final boolean VERBOSE = true;

	/**
	 * Created once in the constructor and used by every request method; the thread-safe connection
	 * manager lets several threads call through it at the same time.
	 */
	private DefaultHttpClient mClient;

	private Context context;

	public TNNetworkManager(Context _context) {
		// Set up
		final SchemeRegistry schemeRegistry = new SchemeRegistry();
		// Only these two schemes are registered, plain sockets on 80 and the default SSL factory
		// on 443; a URL with any other scheme cannot be executed by this client.
		schemeRegistry.register(new Scheme("http", new PlainSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

		final HttpParams params = new BasicHttpParams();
		// Connect and read timeouts are both 60000 ms, so a silent server can block a call for up
		// to a minute in each phase before a timeout exception is raised.
		HttpConnectionParams.setConnectionTimeout(params, 60000);
		HttpConnectionParams.setSoTimeout(params, 60000);

		// The same params go to the pool and to the client so both use the timeouts above.
		mClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemeRegistry), params);
		mClient.addResponseInterceptor(new HttpResponseInterceptor() {
            @Override
            public void process(final HttpResponse response, final HttpContext context) throws HttpException, IOException {
                HttpEntity entity = response.getEntity();
                // Only replies whose Content-Encoding header lists gzip are wrapped; the
                // decompressing entity unzips as it is read, so EntityUtils.toString later sees
                // plain text, and other replies keep their entity.
                Header encheader = entity.getContentEncoding();
                if (encheader != null) {
                    HeaderElement[] codecs = encheader.getElements();
                    for (int i = 0; i < codecs.length; i++) {
                        if (codecs[i].getName().equalsIgnoreCase("gzip")) {
                            response.setEntity(new GzipDecompressingEntity(entity));
                            // Stop at the first gzip element so the entity is never wrapped twice.
                            return;
                        }
                    }
                }
            }
        });

		this.context = _context;
	}

	/**
	 * Posts a card as a multipart request with its jpeg images attached.
	 * @param request The request to serialize into the xml part.
	 * @param fullImageBytes the jpeg to push to the server.
	 * @return response the tnsresponse created from the raw-xml received from
	 * the server, or null if nothing was received.
	 */
	public TNSResponse doSendPostcard(final TNSRequest request, byte[] fullImageBytes, byte[] signatureBytes, byte[] messageDoodleBytes) throws Exception {
		// The preinstall flag picks which host the card is saved to; the path is the same for
		// both.
		String requestUrl = (Jalmevel.isSEPreinstall() ? "https://preinstall.cards.example" : "https://api.cards.example/") + "/card/process/save";
		TNSResponse response = null;
		HttpPost httpPost = new HttpPost(requestUrl);
		httpPost.setHeader("Accept-Encoding", "gzip");
		// One part for the XML and one for the main image, plus one per optional image given: no
		// extras give 2, signature only or doodle only give 3, both give 4. The array must match
		// exactly because it is handed whole to MultipartEntity.
		final int partCount = signatureBytes==null?messageDoodleBytes==null?2:3:messageDoodleBytes==null?3:4;
		try{
			final Part[] mimeParts = new Part[partCount];
			// currentPart is the next free slot and grows only when a part is added, so the array
			// stays dense; with no signature the doodle lands at index 2.
			int currentPart=0;
			final String reqxml = request.getXML();
			mimeParts[currentPart] = new StringPart("xml_request", reqxml, "UTF-8");
			currentPart++;
			mimeParts[currentPart] = new ByteArrayPart("image_data", "MuseumTravel.jpg", fullImageBytes, "image/jpeg");
			currentPart++;
			if (signatureBytes != null) {
				mimeParts[currentPart] = new ByteArrayPart("image_data_signature", "MuseumTravelSig.jpg", signatureBytes, "image/jpeg");
				currentPart++;
			}
			if(messageDoodleBytes!=null){
				mimeParts[currentPart] = new ByteArrayPart("image_data_inside", "MuseumTravelMessageDoodle.jpg", messageDoodleBytes, "image/jpeg");
				currentPart++;
			}
			final MultipartEntity me = new MultipartEntity(mimeParts);
			httpPost.setEntity(me);
			
			HttpResponse httpResponse = null;
			
			try {
				// Any reply is read into the response without checking the status code, unlike
				// doPost, so an error body also ends up in setXML.
				httpResponse = mClient.execute(httpPost);
				
				if (httpResponse != null) {
					response = new TNSResponse();
					String xml = EntityUtils.toString(httpResponse.getEntity());
					response.setXML(xml);
				}
			} catch (NullPointerException npe) {
				// Failures while sending or reading are printed and swallowed: response stays
				// null, or is a TNSResponse without XML if reading failed after it was created.
				npe.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs whether or not the call failed and closes pooled connections idle for more
				// than 200 ms.
				if (mClient.getConnectionManager() != null)
					mClient.getConnectionManager().closeIdleConnections(200, TimeUnit.MILLISECONDS);
			}
		}catch (Exception e) {
			// Reached when building the request fails before sending, for example in
			// request.getXML(); the method then returns null.
			Log.e("Jalmevel", "Exception during doSendPostcard: " + requestUrl, e);
		}
		return response;
	}

	/**
	 * Sending a request to the server and parsing the response.
	 * @param request A TNRequest object that has params set, to be
	 * to be serialized and sent to the server.
	 * @param mPostTo The request type, selecting the server endpoint.
	 * @return A TNSResponse (may be empty) created from the server response,
	 * or null if there was no response.
	 */
	public TNSResponse doPost(final TNSRequest request, int mPostTo, Context _context) throws Exception {
		// The base host depends on the preinstall flag, and the switch below appends the endpoint
		// path.
		String requestUrl = Jalmevel.isSEPreinstall() ? "https://preinstall.cards.example" : "https://api.cards.example/";
		// mPostTo picks the endpoint. Codes 18 and 42 take the path from the request itself, so a
		// TNSRequestLogin there posts to the base plus "/account/index/signin". An unlisted number
		// falls to default and posts to the bare base URL.
		switch (mPostTo) {
			case 2 : {
				requestUrl = requestUrl + "/mobile_api/init_configs.xml";
				break;
			}
			case 3 : {
				requestUrl = requestUrl + "/mobile_api/validate_card_data.xml";
				break;
			}
			case 12 : {
				requestUrl = requestUrl + "/account/index/checkCredit";
				break;
			}
			case 14 : {
				requestUrl = requestUrl + "/mobile_api/notifications.xml";
				break;
			}
			case 18 : {
				requestUrl = requestUrl + request.getUrlSuffix();
				break;
			}
			case 19 : {
				requestUrl = requestUrl + "/order/index/history";
				break;
			}
			case 21 : {
				requestUrl = requestUrl + "/address/index/get";
				break;
			}
			case 22 : {
				requestUrl = requestUrl + "/address/index/combine";
				break;
			}
			case 24 : {
				requestUrl = requestUrl + "/account/index/checkaccount";
				break;
			}
			case 25 : {
				requestUrl = requestUrl + "/account/index/initpayment";
				break;
			}
			case 26 : {
				requestUrl = requestUrl + "/account/index/completepayment";
				break;
			}
			case 27 : {
				requestUrl = requestUrl + "/address/index/lookup";
				break;
			}
			case 28 : {
				requestUrl = requestUrl + "/account/index/forgotpassword";
				break;
			}
			case 29 : {
				requestUrl = requestUrl + "/card/social/signup";
				break;
			}
			case 30 : {
				requestUrl = requestUrl + "/card/social/signin";
				break;
			}
			case 31 : {
				requestUrl = requestUrl + "/card/social/check-social-account";
				break;
			}
			case 32 : {
				requestUrl = requestUrl + "/card/social/sharecard";
				break;
			}
			case 33 : {
				requestUrl = requestUrl + "/card/social/update-account";
				break;
			}
			case 34 : {
				requestUrl = requestUrl + "/account/index/gettemplatedata";
				break;
			}
			case 35 : {
				requestUrl = requestUrl + "/address/index/getbillingaddress";
				break;
			}
			case 36 : {
				requestUrl = requestUrl + "/address/index/gethomeaddress";
				break;
			}
			case 37 : {
				requestUrl = requestUrl + "/card/social/check-social-contact-details";
				break;
			}
			case 38 : {
				requestUrl = requestUrl + "/order/index/hidecard";
				break;
			}
			case 40 : {
				requestUrl = requestUrl + "/push/index/registerdevice";
				break;
			}
			case 41 : {
				requestUrl = requestUrl + "/push/index/clicked";
				break;
			}
			case 42 : {
				requestUrl = requestUrl + request.getUrlSuffix();
				break;
			}
			case 43 : {
				requestUrl = requestUrl + "/account/index/pay-with-google";
				break;
			}
			case 44 : {
				requestUrl = requestUrl + "/account/index/get-bundles";
				break;
			}
			default: {
				break;
			}
		}

        TNSResponse response = null;
		HttpPost httpPost = new HttpPost(requestUrl);
        httpPost.setHeader("Accept-Encoding", "gzip");
		// The body is a urlencoded form whose single xml_request field is built by doObjectPost.
		httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
		// Null here means doObjectPost caught a network or protocol error; the method then returns
		// null without reading anything or trimming the pool.
		HttpResponse httpResponse = doObjectPost(mClient, httpPost, request);

		if (httpResponse != null) {
			try {
				int responseCode = httpResponse.getStatusLine().getStatusCode();
				// On a non-200 status the response has no XML set. So null means no reply could be
				// read, and empty means the server answered with an error.
				response = new TNSResponse();
				if (responseCode == HttpURLConnection.HTTP_OK) {
					String xml = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
					response.setXML(xml);
				} else {
					// Draining the error body lets the pooled connection be reused.
					EntityUtils.consume(httpResponse.getEntity());
				}
			} catch (Exception e) {
				Log.e("Jalmevel", "Exception reading reply in doPost: " + requestUrl, e);
				// A failure while reading the body is treated the same as no reply.
				response = null;
			} finally {
				// Closes pooled connections idle for more than 500 ms after each reply is handled.
				if (mClient.getConnectionManager() != null)
					mClient.getConnectionManager().closeIdleConnections(500, TimeUnit.MILLISECONDS);
			}
		}

		return response;
	}

	/**
	 * Preparing the xml http post data.
	 * @param httpClient The apache http client object.
	 * @param httpPost To which to post to (ie, specified endpoint address)
	 * @param postObject The TNObject ie., request.
	 * @return A raw http response (will be parsed elsewhere).
	 */
	private HttpResponse doObjectPost(final HttpClient httpClient, final HttpPost httpPost, final TNObject postObject) throws Exception {
		HttpResponse response = null;
		try {
			// The whole request object, with its user and payload, is serialized to XML here.
			final String xml =  postObject.toXML();
			// The XML is URL-encoded into one form field; for example <a b='1'/> becomes
			// xml_request=%3Ca+b%3D%271%27%2F%3E.
			final String postText = "xml_request=" + URLEncoder.encode(xml, "UTF-8");
			final StringEntity body = new StringEntity(postText, "UTF-8");

			httpPost.setEntity(body);
			// The raw response is returned whatever its status; the caller checks the code and
			// reads the entity.
			response = httpClient.execute(httpPost);

			return response;
		} catch (ConnectTimeoutException e) {
			Log.e("Jalmevel", "[0] Exception during doObjectPost: " + httpPost.getURI().toString(), e);
		} catch (ClientProtocolException e) {
			Log.e("Jalmevel", "[!] Exception during doObjectPost: " + httpPost.getURI().toString(), e);
		} catch (SocketException e) {
			Log.e("Jalmevel", "[2] Exception during doObjectPost: " + httpPost.getURI().toString(), e);
		} catch (IOException e) {
			Log.e("Jalmevel", "[3] Exception during doObjectPost: " + httpPost.getURI().toString(), e);
		}
		// Reached only after a caught failure, so this returns null.
		return response;
	}

	public void setContext(Context context) {
		this.context = context;
	}
	public Context getContext(){
		return this.context;
	}


	/**
	 * Starts a fresh log by deleting tnreq.txt at the external storage root if it exists, then
	 * writing a header through dumpXML.
	 */
	public static void resetRequestLog() {
		String pathToLog = Environment.getExternalStorageDirectory() + "/tnreq.txt";
		File sdFile = new File(pathToLog);
		if(sdFile.exists()){
			try {
				sdFile.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The header has four lines: app version, Android release, manufacturer and model, each
		// from the running device.
		String boilerPlate = String.format("\nJalmevel v%s\nOS Version: %s\nManufacturer: %s\nModel: %s\n", Jalmevel.VERSION, Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL);
		TNNetworkManager.dumpXML(boilerPlate);
	}

	/**
	 * Appends one entry to tnreq.txt, creating the file first if needed: the current time as a GMT
	 * string, ": ", the text, then CRLF. Append mode keeps earlier entries, and failures are
	 * printed and otherwise ignored.
	 */
	private static void dumpXML(String xml) {
		String pathToLog = Environment.getExternalStorageDirectory() + "/tnreq.txt";
		FileWriter sdFileWriter;

		File sdFile = new File(pathToLog);
		if(!sdFile.exists()){
			try {
				sdFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			// Checked again because createNewFile may have failed, in which case nothing is
			// written.
			if (sdFile.exists()) {
				sdFileWriter = new FileWriter(sdFile, true);
				try {
					sdFileWriter.append(Calendar.getInstance().getTime().toGMTString() + ": " + xml + "\r\n");
				} finally {
					// Closing in finally releases the file handle even if the append throws.
					sdFileWriter.close();
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
