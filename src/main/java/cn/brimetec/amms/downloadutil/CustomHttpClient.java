/*
 * Process-wide singleton that sends HTTP requests through two lazily built clients. An Apache
 * HttpComponents DefaultHttpClient handles form POST and query GET, and a Commons HttpClient
 * handles multipart uploads. Each client is configured once on first use, with a connect timeout
 * of 5 seconds when HttpUtil reports Wi-Fi and 10 seconds otherwise, and is reused for every later
 * call. The request methods return the response body as a String for status 200. They return null
 * for any other status or for a caught exception, so callers must treat null as failure. All of
 * them do blocking network I/O and belong off the Android main thread.
 */
package cn.brimetec.amms.downloadutil;

import android.content.Context;
import android.util.Log;

import cn.brimetec.amms.utils.HttpUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class CustomHttpClient {

	//采用单例来实现HttpClient
	private volatile static CustomHttpClient instance;  //volatile表示在不同的线程中是同步访问的，而不会造成数据不一致的问题

	/**
	 * The constructor is private, so getInstance is the only way to obtain the object.
	 */
	private CustomHttpClient(){}

	/**
	 * 采用双重检查锁定实现单例
	 * @return
	 */
	public static CustomHttpClient getInstance(){
		// The unsynchronized first check avoids taking the lock once the instance exists. The
		// second check inside the lock stops two threads that both saw null from building two
		// instances.
		if(null == instance){
			synchronized (CustomHttpClient.class){
				if(null == instance){
					instance = new CustomHttpClient();
				}
			}
		}
		return instance;
	}


	private static String TAG = "CustomHttpClient";

	/** 遗留的HttpClient */
	private org.apache.http.client.HttpClient customerHttpClient;
	/**
	 * Commons HttpClient used only by uploadToWebByHttpClient; it is built on the first
	 * getCommonsHttpClient call.
	 */
	private HttpClient commonsHttpClient;

	/**
	 * <p>
	 * 使用POST提交参数方法访问指定URL 返回数据
	 * </p>
	 *
	 * @param postUrl
	 *            Post访问的URL
	 * @param nameValuePairs
	 *            以NameValuePair形式提交的参数
	 * @return
	 */
	public String PostFromWebByHttpClient(Context context,String postUrl, NameValuePair... nameValuePairs) {
		String returnInfo = null;
		try {
			// Copies the varargs into a list; a null array yields an empty form body rather than
			// an error.
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			if (nameValuePairs != null) {
				for (int i = 0; i < nameValuePairs.length; i++) {
				params.add(nameValuePairs[i]);
				}
			}
			// The form is encoded as UTF-8; for example, pairs (a, 1) and (b, "x y") become
			// a=1&b=x+y.
			UrlEncodedFormEntity urlEncoded = new UrlEncodedFormEntity(params,"UTF-8");
			HttpPost httpPost = new HttpPost(postUrl);
			httpPost.setEntity(urlEncoded);

			org.apache.http.client.HttpClient httpClient = getHttpClient(context);
			HttpResponse response = httpClient.execute(httpPost);
			// Only 200 counts as success; any other status code, including other 2xx codes, leaves
			// the result null.
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity resEntity = response.getEntity();
				if (resEntity != null) {
					returnInfo = EntityUtils.toString(resEntity, "UTF-8");
				}
			} else if (response.getEntity() != null) {
				// Draining a non-200 body lets the thread-safe manager reuse the connection.
				response.getEntity().consumeContent();
			}
		} catch (UnsupportedEncodingException e) {
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		// Encoding and protocol exceptions are caught without logging; only I/O errors print a
		// stack trace. In all three cases returnInfo stays null.
		e.printStackTrace();
		}
		return returnInfo;
	}


	/**
	 * <p>
	 * 使用GET访问指定的URL
	 * </p>
	 *
	 * @param getUrl
	 *            GET访问的URL
	 * @param nameValuePairs
	 *            以NameValuePair形式提交的参数
	 * @return
	 */
	public String getFromWebByHttpClient(Context context, String getUrl, NameValuePair... nameValuePairs)
			throws Exception {
		String strResult = null;
		try {
			// 构建访问查询条件字符串
			StringBuilder queryString = new StringBuilder();
			queryString.append(getUrl);
			// Builds getUrl?n1=v1&n2=v2. Values go through String.valueOf and then URL encoding,
			// while names are appended as they are. For example, (q, "a b") gives getUrl?q=a+b. A
			// getUrl that already holds a query string still gets a second ?.
			if (nameValuePairs != null && nameValuePairs.length > 0) {
				queryString.append("?");
				for (int i = 0; i < nameValuePairs.length; i++) {
					if (i > 0) {
						queryString.append("&");
					}
					queryString.append(String.format("%s=%s",
							nameValuePairs[i].getName(),
							URLEncoder.encode(String.valueOf(nameValuePairs[i].getValue()), "UTF-8")));
				}
			}
			HttpGet httpRequest = new HttpGet(queryString.toString());
			org.apache.http.client.HttpClient httpclient = getHttpClient(context);
			HttpResponse httpResponse = httpclient.execute(httpRequest);
			if (httpResponse != null) {
				// Logs every status code at error level under TAG.
				Log.e(TAG, httpResponse.getStatusLine().getStatusCode() + "");
			}

			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				// No charset is passed here, so EntityUtils uses the charset the response declares
				// or else its ISO-8859-1 default.
				strResult = EntityUtils.toString(httpResponse.getEntity());
			} else if (httpResponse.getEntity() != null) {
				httpResponse.getEntity().consumeContent();
			}
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return strResult;
	}


	public String uploadToWebByHttpClient(Context context,String path, Map<String ,String>param,List<File> files){
		PostMethod postMethod = null;
		try {
			Part[] parts ;
			// Without files, only text parts are sent; param must be non-null in both branches,
			// since size() is called on it.
			if (files == null){
				parts = new Part[param.size()];
				int i = 0;
				for(Map.Entry<String,String> entry:param.entrySet()){
					parts[i] = new StringPart(entry.getKey(), entry.getValue(),"UTF-8");
					i++;
				}
			}else{
				int paramsNum = param.size();
				int filesNum = files.size();
				// Text parts fill indices 0 to paramsNum-1 and files follow. For example, 2 params
				// and 3 files give 5 parts, with the files at indices 2, 3 and 4.
				parts = new Part[paramsNum+files.size()];
				int i = 0;
				for(Map.Entry<String,String> entry:param.entrySet()){
					parts[i] = new StringPart(entry.getKey(), entry.getValue(),"UTF-8");
					i++;
				}
				for (int j=0;j<filesNum;j++ ){
					// Each file part uses the file's own name as its form field name.
					parts[j+paramsNum] = new FilePart(files.get(j).getName(),files.get(j));
				}
			}
			postMethod = new PostMethod(path);
			HttpMethodParams p = postMethod.getParams();
			p.setContentCharset("UTF-8");
			// Sets UTF-8 both through the typed setter and through the raw parameter key, so the
			// text parts are encoded as UTF-8.
			p.setParameter("http.protocol.content-charset", "UTF-8");
			postMethod.setRequestEntity(new MultipartRequestEntity(parts, p));
			String res = null;
			int status = getCommonsHttpClient(context).executeMethod(postMethod);
			Log.e(TAG, status + "");
			if (status == 200) {
				byte[] responsebody = postMethod.getResponseBody();
				// The body bytes are decoded with the platform default charset.
				res = new String(responsebody);
				return res;
			} else {
				return null;
			}
		} catch (HttpException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (postMethod != null) {
				// Runs on every exit path, including the early returns inside try and catch, so
				// the Commons connection is always released.
				postMethod.releaseConnection();
			}
		}
	}

	public HttpClient getCommonsHttpClient(Context context) {
		if(commonsHttpClient == null){
			commonsHttpClient = new HttpClient();
			// The timeout is chosen only when the client is first created; a later switch between
			// Wi-Fi and mobile data does not change it.
			int ConnectionTimeOut = 5000;
			if (!HttpUtil.isWifiDataEnable(context)){
				ConnectionTimeOut = 10000;
			}
			commonsHttpClient.getHttpConnectionManager().getParams().setConnectionTimeout(ConnectionTimeOut);
		}

		return commonsHttpClient;
	}

	/**
	 * 获取遗留的HttpClient
	 *
	 * @return
	 */
	public org.apache.http.client.HttpClient getHttpClient(Context context) {
		// Built once; later calls return the same client whatever context is passed.
		if (null == customerHttpClient) {
			HttpParams params = new BasicHttpParams();
			// 设置一些基本参数
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			// Expect: 100-continue lets the server reject a POST before its body is sent.
			HttpProtocolParams.setUseExpectContinue(params, true);
			// 超时设置
			ConnManagerParams.setTimeout(params, 10000L);
			int ConnectionTimeOut = 5000;
			if (!HttpUtil.isWifiDataEnable(context)){
				ConnectionTimeOut = 10000;
			}
			HttpConnectionParams.setConnectionTimeout(params, ConnectionTimeOut);
			// Read timeout of 10 seconds while waiting for data, separate from the connect timeout
			// set above.
			HttpConnectionParams.setSoTimeout(params, 10000);
			// 设置我们的HttpClient支持HTTP和HTTPS两种模式
			SchemeRegistry schReg = new SchemeRegistry();
			schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			schReg.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			// 使用线程安全的连接管理来创建HttpClient
			ClientConnectionManager conMgr = new ThreadSafeClientConnManager(params, schReg);
			customerHttpClient = new DefaultHttpClient(conMgr, params);
		}
		return customerHttpClient;
	}
}
