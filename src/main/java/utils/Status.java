/*
 * Holds one status text and its language in public fields; SharedPreference converts these records
 * to and from JSON with Gson.
 */
package utils;

public class Status {
	
	public  String StatusText;
	public String language;
	
	public Status(String t, String l) {
		this.StatusText = t;
		this.language = l;
	}
	
	public Status(){
		
	}
	
	public void setStatus(String t){
		StatusText = t;
	}
	
	public String getStatus(){
		return this.StatusText;	
	}
	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}


}
