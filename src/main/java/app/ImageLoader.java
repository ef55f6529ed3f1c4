/*
 * Loads the two about pictures from the resources into static fields and sets imageLoaded only
 * when both loads succeed.
 */
package app;

import javax.microedition.lcdui.Image;

public class ImageLoader {

    public static Image aboutProduct;
    public static Image aboutMigital;
    public static boolean imageLoaded=false;

    public ImageLoader() {
        try {
            aboutProduct = Image.createImage("/about_product.png");
            aboutMigital = Image.createImage("/about_migital.png");
            imageLoaded=true;
            
        } catch (Exception e) {
            System.out.println("Image Loading in ImageLoader");
        }
    }
}
