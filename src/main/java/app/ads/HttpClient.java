/*
 * Runs HTTP GET and POST requests on AsyncTask background threads and hands the body to an
 * AdResponseListener on the main thread. onResult starts a GetTask for a URL, and post starts a
 * PostTask with a JSON body. While it works, each task records an error code and message in its
 * own fields. Its onPostExecute then calls onError when the result is null and onResponse
 * otherwise. An AsyncTask can be executed only once, so a new task is created per call.
 */
package app.ads;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient implements ResultCallback {

	@Override
	public void onResult(String url, AdResponseListener callBack) {
		GetTask getTask = new GetTask(callBack);
		getTask.execute(url);
	}


	public void post(String url,String data,AdResponseListener callBack){
		PostTask postTask = new PostTask(callBack);
		postTask.execute(url,data);
	}
	public  class PostTask extends AsyncTask<String, Void, String> {

		public int errorCode;
		public String errorMessage;
		public AdResponseListener callback;
		public PostTask(AdResponseListener callback) {
			super();
			this.callback = callback;
		}

		@Override
		public String doInBackground(String... params) {
			// Requires exactly a url and a body. Any other argument count returns null, which
			// onPostExecute reports through onError with errorCode still 0.
			if (params.length == 2) {
				String url = params[0];
				String data = params[1];
				return sendPost(url, data);
			}
			return null;
		}

		public final String sendPost(String url, String data) {
			String result = null;
			HttpURLConnection urlConnection = null;
			OutputStream output = null;
			BufferedReader reader  =null;
			InputStream in = null;
			try {
				URL u = new URL(url);
				urlConnection = (HttpURLConnection) u.openConnection();
				urlConnection.setRequestMethod("POST");
				// Only the connect phase is given an explicit bound, 10 seconds.
				urlConnection.setConnectTimeout(10 * 1000);
				urlConnection.setDoOutput(true);
				urlConnection.setRequestProperty("Content-Type",
						"application/json; charset=UTF-8");
				urlConnection.setRequestProperty("accept", "application/json");

				output = urlConnection.getOutputStream();
				// A null or empty body still sends a POST, with no content.
				if (data != null && data.length() > 0) {
					output.write(data.getBytes());
				}

				// Reading the response code completes the request and waits for the server's
				// reply.
				int responesCode = urlConnection.getResponseCode();

				String msg = urlConnection.getResponseMessage();
				if (responesCode == HttpURLConnection.HTTP_OK) {
					in = urlConnection.getInputStream();
					reader = new BufferedReader(new InputStreamReader(
							in, "UTF-8"));
					StringBuffer tmpResult = new StringBuffer();
					String line = "";
					while ((line = reader.readLine()) != null) {
						// Each line is re-terminated with CRLF, so the result always ends with
						// CRLF; for example, a body "ok" becomes "ok\r\n".
						tmpResult.append(line).append("\r\n");
					}
					result = tmpResult.toString();

					reader.close();
					if (in != null) {
						in.close();
					}
					if (output != null) {
						output.close();
					}
				} else {
					// A non-200 status returns null so that onError gets this status, for example
					// 404 with the server's message appended. The finally block still runs after
					// this return.
					errorCode = responesCode;
					errorMessage = "Invalid Server Response Code!" + msg;
					if (output != null) {
						try {
							output.close();
						} catch (Exception ioe) {
							ioe.printStackTrace();
						}
					}
					urlConnection.disconnect();

					System.out.println("--------->>> POST request end <<<----------");
					return null;
				}

			} catch (Exception e) {
				// Any exception, such as a malformed URL or a timeout, sets errorCode to -1 and
				// leaves result null.
				errorCode = -1;
				errorMessage = e.getMessage();
			} finally {
				// Close failures are only printed, and the connection is disconnected regardless.
				try {
					if (reader != null) {
						reader.close();
					}
					if (in != null) {
						in.close();
					}
					if (output != null) {
						output.close();
					}
				} catch (Exception ioe) {
					ioe.printStackTrace();
				}
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}
			System.out.println("--------->>> POST request end <<<----------");
			return result;
		}

		@Override
		public void onPostExecute(String s) {
			super.onPostExecute(s);
			if (s == null) {
				if (callback != null) {
					callback.onError(errorCode, errorMessage);
				}
				return;
			}
			if (callback != null) {
				callback.onResponse(s);
			}
		}

	}

	public  class GetTask extends AsyncTask<String, Void, String> {

		public int errorCode;
		public String errorMessage;
		public AdResponseListener callback;

		public GetTask(AdResponseListener callback) {
			super();
			this.callback = callback;
		}

		@Override
		public String doInBackground(String... params) {
			InputStream in = null;
			String result = null;
			ByteArrayOutputStream byteArrayOutputStream = null;

			try {
				// Only params[0] is used. Calling with no arguments throws here, and the exception
				// is caught below as errorCode -1.
				URL url = new URL(params[0]);
				HttpURLConnection connection = (HttpURLConnection) url
						.openConnection();
				connection.setConnectTimeout(10 * 1000);
				int responesCode = connection.getResponseCode();
				if (responesCode == HttpURLConnection.HTTP_OK) {
					in = connection.getInputStream();
					byteArrayOutputStream = new ByteArrayOutputStream();
					byte[] buffer = new byte[4 * 1024];
					int read = 0;
					// Copies the stream into memory in 4 KB chunks and decodes the whole body as
					// UTF-8 at the end, so multi-byte characters split across chunks still decode
					// correctly.
					while ((read = in.read(buffer)) != -1) {
						byteArrayOutputStream.write(buffer, 0, read);
					}
					result = byteArrayOutputStream.toString("UTF-8");
				} else {
					// A non-200 status returns null with that code, which leads to onError, for
					// example 500 with a fixed message.
					errorCode = responesCode;
					errorMessage = "Invalid Server Response Code!";
					return null;
				}

			} catch (Exception e) {
				errorCode = -1;
				errorMessage = e.getMessage();
			} finally {
				try {
					if (in != null) {
						in.close();
					}
					if (byteArrayOutputStream != null) {
						byteArrayOutputStream.close();
					}
				} catch (IOException e) {
				}
			}
			return result;
		}

		@Override
		public void onPostExecute(String s) {
			super.onPostExecute(s);
			// Only a null result counts as failure. An empty 200 body is the non-null string ""
			// and goes to onResponse.
			if (s == null) {
				if (callback != null) {
					callback.onError(errorCode, errorMessage);
				}
				return;
			}
			if (callback != null) {
				callback.onResponse(s);
			}
		}
	}
}
