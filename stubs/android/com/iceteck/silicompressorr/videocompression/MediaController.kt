// Stand-in for SiliCompressor's MediaController (not served by any registry): Meetsy only names the type.
package com.iceteck.silicompressorr.videocompression

class MediaController
