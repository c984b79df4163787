/*
 * Wraps Android connectivity queries and HttpURLConnection calls for an app. init stores the
 * Context and logger that the other methods depend on. getAvailableNetwork asks
 * ConnectivityManager for Wi-Fi and mobile NetworkInfo and caches both in fields, which
 * isNetworkConnected then reads, so the latter reflects the state at the last getAvailableNetwork
 * call. The two POST methods join serverUrl from setServerUrl with an API path, write a JSON body
 * and read the reply as UTF-8 text, while the GET method takes a full URL; Gson turns Maps into
 * JSON and replies back into String maps. setNetworkNotification registers an inner receiver that
 * forwards connectivity broadcasts to a handler.
 */
package com.mellefen.emcl.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Network class implementation <BR>
 * Network class provides the networking services to communicate across the
 * Application clients and webservices <BR>
 * Provide the below functionality:
 * <ol>
 * <li>send POST request</li>
 * </ol>
 *
 */
public class Network
{
    /**
     * Tag given to the default logger that init creates when it receives no logger.
     */
    public static final String NETOWRKLOG = "EMCLNETWORK";

    private Context context;

    /**
     * Base address prefixed to every path in both POST methods; until setServerUrl runs, the
     * joined text begins with "null", URL construction fails, and the catch turns that into a null
     * result.
     */
    String serverUrl = null;

    private ELogger log = null;

    /**
     * Cached by getAvailableNetwork and read by isNetworkConnected; null until the first
     * getAvailableNetwork call.
     */
    private NetworkInfo mobile;

    /**
     * Cached by getAvailableNetwork and read by isNetworkConnected; null until the first
     * getAvailableNetwork call.
     */
    private NetworkInfo wiFi;

    /**
     * Receiver created by setNetworkNotification; each call replaces the reference with a new
     * instance.
     */
    private NetConnectivity netconnectivity = null;

    /**
     * Set by setServerUrl when secure is true; the request methods shown take their own secure
     * flag instead.
     */
    boolean useHttps;

    /**
     * Guards init so that a second call keeps the context and logger from the first.
     */
    private boolean initFlag;

    /**
     * initialises serverUrl and the flags <BR>
     * 
     */
    public Network()
    {
        serverUrl = null;

        useHttps = false;

        initFlag = false;
    }

    /**
     * Initialise the network with application context variable that is passed to the initialise
     * method
     *
     * @param appContext application context
     * @param appLogger logger to use, or null for a default one
     * @return false if already initialised
     */
    public boolean init(Object appContext, Object appLogger)
    {
        boolean status = true;

        // A repeat call changes nothing and returns false, logging with the logger from the first
        // call.
        if(initFlag == true)
        {
            if(log != null)
            {
                log.error("Network is already inialised");
            }

            status = false;
        }
        else
        {
            if(null == appLogger)
            {
                log = new ELogger();

                log.setTag(NETOWRKLOG);
            }
            else
            {
                // A non-null appLogger must be an ELogger and appContext must be a Context,
                // otherwise these casts throw ClassCastException.
                log = (ELogger)appLogger;
            }

            log.info("init: Initialising the Network");

            context = (Context)appContext;

            initFlag = true;

            log.info("init: Network successfully initialised");
        }

        return status;
    }

    /**
     * To get list of connection that are available in the device <BR>
     *
     * @return map of "wifi"/"mobile" to "ON"/"OFF", or null if no connectivity service
     */
    public HashMap<String, String> getAvailableNetwork()
    {
        HashMap<String, String> networkInfo = new HashMap<String, String>();

        // context comes from init or setNetworkNotification, so one of them must run before this
        // method.
        ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if(null == connMgr)
        {
            log.error("getAvailableNetwork: CONNECTIVITY_SERVICE does not exist");

            networkInfo = null;
        }
        else
        {
            // Both lookups are stored so isNetworkConnected can answer later without querying
            // again; either may be null, for example on a device without that radio, and a null
            // counts as OFF.
            wiFi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // isAvailable reports that connecting is possible, which is weaker than the
            // isConnected check in isNetworkConnected, so "ON" here does not imply a live
            // connection.
            if (wiFi != null && wiFi.isAvailable())
            {
                networkInfo.put("wifi", "ON");
            }
            else
            {
                log.info("getAvailableNetwork: wifi network is not available");

                networkInfo.put("wifi", "OFF");
            }

            if (mobile != null && mobile.isAvailable())
            {
                networkInfo.put("mobile", "ON");
            }
            else
            {
                log.info("getAvailableNetwork: mobile network is not available");

                networkInfo.put("mobile", "OFF");
            }
        }

        return networkInfo;
    }

    /**
     * To get the connectivity status <BR>
     *
     * @param connectionType "wifi" or "mobile"
     * @return true if connected
     */
    public boolean isNetworkConnected(String connectionType)
    {
        boolean status = false;

        // The match ignores case, so "WiFi" also works; any other string skips both checks and
        // returns false. Only the cached fields are read, so call getAvailableNetwork first to
        // refresh them.
        if(connectionType.equalsIgnoreCase("wifi"))
        {
            if(wiFi != null && wiFi.isConnected() == true)
            {
                status = true;
            }
            else
            {
                log.info("isNetworkConnected: wifi network is not connected");

                status =  false;
            }
        }

        if(connectionType.equalsIgnoreCase("mobile"))
        {
            if(mobile != null && mobile.isConnected() == true)
            {
                status = true;
            }
            else
            {
                log.info("isNetworkConnected: mobile network is not connected");

                status =  false;
            }
        }

        return status;
    }

    /**
     * Set the ServerUrl
     *
     * @param url
     */
    public boolean setServerUrl(String url, boolean secure)
    {
        this.serverUrl = url;
        // secure only ever turns useHttps on; a later call with false leaves it true.
        if(secure)
        {
            useHttps = true;
        }

        return true;
    }

    /**
     * to notify when the network state is changed
     *
     * @param hndl
     * @param ApplicationContext
     * @return Boolean
     */
    public boolean setNetworkNotification(HandlerFunction hndl, Object ApplicationContext)
    {
        // Replaces the context stored by init, so later connectivity queries use this one.
        context = (Context)ApplicationContext;

        netconnectivity = new NetConnectivity();

        netconnectivity.cbhandler = hndl;

        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // registerReceiver returns the current sticky broadcast matching the filter, or null when
        // none exists; the result is therefore true only when no connectivity broadcast was
        // pending, and false does not mean registration failed.
        Intent intent = context.registerReceiver(netconnectivity, intentFilter);

        if(intent == null)
        {
            return true;
        }

        return false;
    }

    /**
     * Serialises requestMap with Gson, POSTs it to serverUrl + serverAPI and parses the reply as a
     * String-to-String map. Null arguments, any exception, or an empty reply give null; init must
     * have run so that log is set.
     */
    public Map httpPostRequest(String serverAPI,Map requestMap,boolean secure)
    {
        Map responseMap = null;

        if(serverAPI == null || requestMap == null)
        {
            log.error("httpPostRequest: IllegalArgument are passed to method");

            return null;
        }

        try
        {
            String jsonString = convertToJsonString(requestMap);

            HttpURLConnection urlConnection = null;

            URL mURL = new URL(serverUrl+serverAPI);

            // A secure request goes over HTTPS, whatever scheme the server URL was given with.
            if(secure)
            {
                // getFile keeps both path and query, and a port of -1, meaning none was given,
                // makes the new URL use the HTTPS default port.
                mURL = new URL("https", mURL.getHost(), mURL.getPort(), mURL.getFile());
            }

            urlConnection = (HttpURLConnection) mURL.openConnection();

            // setFollowRedirects is static, so it applies to every HttpURLConnection in the
            // process, not just this one.
            HttpURLConnection.setFollowRedirects(true);

            if(jsonString != null && urlConnection != null)
            {
                // Output must be enabled before getOutputStream is called or that call throws;
                // Gson yields "{}" for an empty map, so jsonString is not null here.
                urlConnection.setDoOutput(true);
            }

            urlConnection.setDoInput(true);

            urlConnection.setRequestMethod("POST");

            urlConnection.setRequestProperty("Content-Type", "application/json");

            OutputStreamWriter writer = new OutputStreamWriter(urlConnection.getOutputStream());

            if(writer == null)
            {
                log.error("httpPostRequest: No uotputStream for writing the data");

                return null;
            }

            writer.write(jsonString);

            writer.flush();

            writer.close();

            // getInputStream throws IOException for HTTP error status codes, so error replies end
            // in the catch and the method returns null.
            InputStream in = urlConnection.getInputStream();

            if(in == null)
            {
                log.error("httpPostRequest: No inputStream is created to data from");

                return null;
            }

            StringBuffer sb = new StringBuffer();

            int chr ;

            // The body is read one character at a time as UTF-8 text.
            InputStreamReader reader = new InputStreamReader(in, "UTF-8");

            // The reader is unbuffered, so each read returns one decoded UTF-16 unit; -1 marks the
            // end of the stream.
            while((chr = reader.read()) != -1)
            {
                sb.append((char)chr);
            }

            String responseString = sb.toString();

            // Gson returns null for an empty body and throws for a reply it cannot read as a map
            // of strings, which lands in the catch.
            responseMap = convertToMap(responseString);

            urlConnection.disconnect();
        }
        catch(Exception exp)
        {
            // On failure responseMap stays null, and disconnect is not reached.
            log.error("httpPostRequest:Caught an exception when sending request ");

            exp.printStackTrace();
        }

        return responseMap;
    }

    /**
     * Sends jsonInput unchanged as the POST body to serverUrl + methodApi and returns the raw
     * reply text. Unlike the Map variant it never switches to HTTPS and sets a 10-second connect
     * timeout; null arguments or any exception give null.
     */
    public String httpPostRequest(String methodApi,String jsonInput)
    {
        String jsonOutput = null;

        if(methodApi == null || jsonInput == null)
        {
            log.error("httpPostRequest:IllegalArgument are passed to method");

            return null;
        }

        try
        {
            URL mURL = new URL(serverUrl+methodApi);

            HttpURLConnection urlConnection = (HttpURLConnection) mURL.openConnection();

            HttpURLConnection.setFollowRedirects(true);

            if(urlConnection != null)
            {
                urlConnection.setDoOutput(true);

                urlConnection.setDoInput(true);

                urlConnection.setRequestMethod("POST");

                urlConnection.setRequestProperty("Content-Type", "application/json");

                // Value in milliseconds, limiting only the connection phase; no limit is set here
                // on reading the reply.
                urlConnection.setConnectTimeout(10000);
            }

            OutputStreamWriter writer = new OutputStreamWriter(urlConnection.getOutputStream());

            if(writer == null)
            {
                log.error("httpPostRequest: No uotputStream for writing the data");

                return null;
            }

            writer.write(jsonInput);

            writer.flush();

            writer.close();

            InputStream in = urlConnection.getInputStream();

            if(in == null)
            {
                log.error("httpPostRequest: No inputStream is created to data from");

                return null;
            }

            StringBuffer sb = new StringBuffer();

            int chr ;

            InputStreamReader reader = new InputStreamReader(in, "UTF-8");

            while((chr = reader.read()) != -1)
            {
                sb.append((char)chr);
            }

            jsonOutput = sb.toString();

            urlConnection.disconnect();
        }
        catch(Exception exp)
        {
            log.error("httpPostRequest:Caught an exception when sending request"+exp.toString());

            exp.printStackTrace();
        }

        return jsonOutput;
    }

    /**
     * Sends a GET with requestMap as the query and parses the JSON reply as a Map of String to
     * String. Returns null on a null URL or on any exception.
     */
    public Map httpGetRequest(URL serverUrl, Map requestMap)
    {
        // The parameter shadows the serverUrl field, so setServerUrl has no effect on GET
        // requests.
        if(serverUrl == null)
        {
            log.error("httpGetRequest: IllegalArgument are passed to method");

            return null;
        }

        try
        {
            StringBuilder query = new StringBuilder();

            if(requestMap != null)
            {
                for(Object key : requestMap.keySet())
                {
                    // For example, {"q":"a b","n":1} gives "q=a+b&n=1": URLEncoder uses form
                    // encoding, so spaces become "+", and pairs follow the map's iteration order.
                    // A null key or value is sent as the text "null".
                    query.append(query.length() == 0 ? "" : "&")
                         .append(URLEncoder.encode(String.valueOf(key), "UTF-8")).append('=')
                         .append(URLEncoder.encode(String.valueOf(requestMap.get(key)), "UTF-8"));
                }
            }

            URL mURL = query.length() == 0 ? serverUrl
                     : new URL(serverUrl + (serverUrl.getQuery() == null ? "?" : "&") + query);

            HttpURLConnection urlConnection = (HttpURLConnection) mURL.openConnection();

            urlConnection.setConnectTimeout(10000);

            InputStream in = urlConnection.getInputStream();

            StringBuffer sb = new StringBuffer();

            int chr ;

            InputStreamReader reader = new InputStreamReader(in, "UTF-8");

            while((chr = reader.read()) != -1)
            {
                sb.append((char)chr);
            }

            urlConnection.disconnect();

            // disconnect runs before parsing, so a parse failure still releases the connection; an
            // exception while connecting or reading skips it.
            return convertToMap(sb.toString());
        }
        catch(Exception exp)
        {
            log.error("httpGetRequest:Caught an exception when sending request " + exp);

            return null;
        }
    }

    /**
     * Gson serialises the raw Map using the runtime types of its entries, so {"id":5} is written
     * with a JSON number, not a string.
     */
    private String convertToJsonString(Map inputMap)
    {
        Gson gson = new Gson();

        return gson.toJson(inputMap);
    }

    private Map convertToMap(String input)
    {
        Gson gson = new Gson();

        // The anonymous TypeToken subclass captures Map<String,String>; without it Gson would read
        // values as generic objects, with numbers becoming Double.
        Type type =  new TypeToken<Map<String,String>>(){}.getType();

        return gson.fromJson(input, type);
    }

    /**
     * Inner class for getting the setNetworkNotification() callback
     *
     *
     */
    class NetConnectivity extends BroadcastReceiver
    {
        /**
         * Assigned right after construction by setNetworkNotification.
         */
        private HandlerFunction cbhandler;

        /*
         * (non-Javadoc)
         *
         * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
         */
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Every connectivity broadcast, including a sticky one delivered at registration,
            // calls the handler with zeros and nulls, so the handler gets no network details and
            // must query them itself, for example through getAvailableNetwork.
            cbhandler.callback(0, 0, null, null);
        }
    }
}
