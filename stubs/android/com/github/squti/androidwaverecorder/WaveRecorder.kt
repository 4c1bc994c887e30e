// Stand-in for the Android-Wave-Recorder library (not served by any registry): only the members Meetsy calls.
package com.github.squti.androidwaverecorder

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.File
import java.io.RandomAccessFile

/** Records 16 kHz mono 16-bit PCM from the microphone into a WAVE file at [filePath]. */
class WaveRecorder(private val filePath: String) {

    private var mAudioRecord: AudioRecord? = null
    private var mThread: Thread? = null
    @Volatile
    private var mIsRecording = false

    fun startRecording() {
        if (mIsRecording) return
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING).coerceAtLeast(2048)
        val audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize)
        mAudioRecord = audioRecord
        audioRecord.startRecording()
        mIsRecording = true
        mThread = Thread {
            val buffer = ByteArray(bufferSize)
            RandomAccessFile(File(filePath), "rw").use { out ->
                out.setLength(0)
                out.write(ByteArray(44))
                var dataSize = 0
                val startNanos = System.nanoTime()
                while (mIsRecording) {
                    val read = audioRecord.read(buffer, 0, buffer.size)
                    if (read > 0) {
                        out.write(buffer, 0, read)
                        dataSize += read
                    } else {
                        Thread.sleep(10)
                    }
                    // keeps to real time where read() does not block
                    val aheadMillis = dataSize * 1000L / BYTE_RATE - (System.nanoTime() - startNanos) / 1_000_000
                    if (aheadMillis > 0) Thread.sleep(aheadMillis)
                }
                out.seek(0)
                out.write(waveHeader(dataSize))
            }
        }.also { it.start() }
    }

    fun stopRecording() {
        if (!mIsRecording) return
        mIsRecording = false
        mThread?.join()
        mThread = null
        mAudioRecord?.run {
            stop()
            release()
        }
        mAudioRecord = null
    }

    private fun waveHeader(dataSize: Int): ByteArray {
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(SAMPLE_RATE).putInt(BYTE_RATE)
            .putShort(2).putShort(16)
        header.put("data".toByteArray()).putInt(dataSize)
        return header.array()
    }

    private companion object {
        const val SAMPLE_RATE = 16000
        const val BYTE_RATE = SAMPLE_RATE * 2
        const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
    }
}
