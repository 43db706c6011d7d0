// Stand-in for the continuation a Moloco ACM database call resumes.
package async

import kotlin.coroutines.Continuation

interface ResumeCallback : Continuation<Any?>
