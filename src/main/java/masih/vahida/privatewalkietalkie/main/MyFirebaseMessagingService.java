/*
 * A Firebase messaging service that overrides nothing of its base class.
 */
package masih.vahida.privatewalkietalkie.main;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {}
