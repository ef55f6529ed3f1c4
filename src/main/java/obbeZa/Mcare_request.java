/*
 * Holds the display labels for rating, feedback, app listing, sharing and version actions as one
 * fixed array.
 */
package obbeZa;

class Mcare_request {
	
	
	
	public String[] url4what ={
			"Give Ratings",
			"Migital Care",
			"Hot News",
			"FAQ",
			"Forum",
			"Give Reviews",
			
			"Report a Bug",
			
			
			"Suggest a Feature",
			"Other Feed Back",
			"Similar Apps",
			
			"More Apps",
			"Free Apps",
			"Update Apps",
			
			"Upgrade Apps",
			"Via Sms",
			"check version",
			"Autheticate",
			"Via Social Networks !",
			"Via Wap..",
			"Downloadviawap"
	};
}
